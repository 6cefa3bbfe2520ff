package game;

/**
 * Star object in the sky.
 *
 */
public class Star {

	//coordinates of the star
	private int x;
	private int y;

	//whether the star is growing (true) or shrinking (false)
	private boolean dir;

	//scale and rotation of the star
	private double scale;
	private double rot;

	//original scale of the Star
	private double scaleOriginal;

	/**
	 * Constructor for the Star class.
	 */
	public Star(int posX, int posY, double scaleValue, double rotValue, int dirFlag) {

		//sets the x & y position of the star
		x = posX;
		y = posY;

		//gives the star a size and a rotation
		scale = scaleValue;
		rot = rotValue;

		//keeps the original scale value of the star
		scaleOriginal = scaleValue;

		//if the directionFlag is 0, the star starts growing
		//otherwise it starts shrinking
		if (dirFlag == 0) {
			dir = true;
		}

		else {
			dir = false;
		}
	}

	/**
	 * Returns the x position.
	 * 
	 * @return x position
	 */
	public int getX() {
		return x;
	}

	/**
	 * Set the scale for changing size.
	 * 
	 * @param scaleValue 
	 */
	public void setScale(double scaleValue) {
		scale = scaleValue;
	}

	/**
	 * Returns the y position.
	 * 
	 * @return y position
	 */
	public int getY() {
		return y;
	}

	/**
	 * Returns the scale of the star.
	 * 
	 * @return scale
	 */
	public double getScale() {
		return scale;
	}

	/**
	 * Returns rotation of the star.
	 * 
	 * @return rotation
	 */
	public double getRot() {
		return rot;
	}

	/**
	 * Returns the original scale of the star.
	 * 
	 * @return original scale
	 */
	public double getOriginalScale() {
		return scaleOriginal;
	}

	/**
	 * Returns the direction.
	 * 
	 * @return direction
	 */
	public boolean getDir() {
		return dir;
	}

	/**
	 * Sets direction value.
	 * 
	 * @param value 
	 */
	public void setDir(boolean value) {
		dir = value;
	}
}
