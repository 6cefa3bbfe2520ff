package game;

import java.awt.Point;

/**
 * Class for setting rotation.
 *
 */
public class VectorBox {

	//bounding box of rotating player sprite
	private int x;
	private int y;

	//rotation value
	private double rot;

	//half width and height of the bounding box
	private int halfWidth;
	private int halfHeight;

	/**
	 * Constructor for the VectorBox class.
	 */
	public VectorBox(int startX, int startY, double rotation, int width, int height) {

		//getting half the width and height of the current frame of the animation
		//creates the VectorBox object
		halfWidth = width / 2;
		halfHeight = height / 2;

		//actual position of the bounding boxes
		x = startX + halfWidth;
		y = startY + halfHeight;
		// Rotation in radians, as passed to Math.cos and Math.sin by the corner getters.
		rot = rotation;
	}

	/**
	 * Returns the x position of the box.
	 * 
	 * @return x position
	 */
	public int getX() {
		return x;
	}

	/**
	 * Returns the y position of the box.
	 * 
	 * @return y position
	 */
	public int getY() {
		return y;
	}

	/**
	 * Returns the half width value of the vector box.
	 * 
	 * @return half width
	 */
	public int getHalfWidth() {
		return halfWidth;
	}

	/**
	 * Returns the vector box's half height value.
	 * 
	 * @return half height
	 */
	public int getHalfHeight() {
		return halfHeight;
	}

	/**
	 * Returns the upper right position value of the rotating vector box combined with the 
	 * width and height of the bounding box.
	 * 
	 * @return point upper-right value
	 */
	public Point getUR() {
		return new Point((int) (Math.cos(rot) * (x + halfWidth)), (int) (Math.sin(rot + (Math.PI / 2)) * (y - halfHeight)));
	}

	/**
	 * Returns the lower right position value of the rotating vector box combined with the 
	 * width and height of the bounding box.
	 * 
	 * @return point lower-right value
	 */
	public Point getLR() {
		return new Point((int) (Math.cos(rot) * (x + halfWidth)), (int) (Math.sin(rot + (Math.PI / 2)) * (y + halfHeight)));
	}

	/**
	 * Returns the lower left position value of the rotating vector box combined with the 
	 * width and height of the bounding box.
	 * 
	 * @return point lower-left value
	 */
	public Point getLL() {
		return new Point((int) (Math.cos(rot) * (x - halfWidth)), (int) (Math.sin(rot + (Math.PI / 2)) * (y + halfHeight)));
	}

	/**
	 * Returns the upper left position value of the rotating vector box combined with the 
	 * width and height of the bounding box.
	 * 
	 * @return point upper-left value
	 */
	public Point getUL() {
		return new Point((int) (Math.cos(rot) * (x - halfWidth)), (int) (Math.sin(rot + (Math.PI / 2)) * (y - halfHeight)));
	}
}
