/*
 * Background cloud drifting right by its own velocity each update and shifted by move; once x
 * passes 740 it wraps to -250.
 */
package game;

public class Cloud {

	private int velocity;
	private int x,y;
	private float scale; //1 is normal size
	
	public Cloud(int x_, int y_, float scal, int vel)
	{
		x = x_;
		y = y_;
		scale = scal;
		velocity = vel;
	}
	
	public int getVelocity()
	{
		return velocity;
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public float getScale()
	{
		return scale;
	}
	
	public void update()
	{
		x+=velocity;
		if (x>640+100) //Cloud Width
			x=-250;
	}
	
	public void move(int dist)
	{
		x+=dist;
	}
}
