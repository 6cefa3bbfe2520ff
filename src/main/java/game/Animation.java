/*
 * Plays a frame array as a loop: callers set the delay, call update each tick and read getFrame;
 * hasEnded is true only after the update that wrapped forward past the last frame.
 */
package game;

import java.awt.image.BufferedImage;

public class Animation {
	private BufferedImage frames[];
	private int curFrame, delay, count,length;
	private boolean ended;
	
	public Animation (BufferedImage frame[])
	{
		frames = frame.clone();
		length = frames.length;
	}
	
	public void update(boolean dir)
	{	
		ended = false;
		count++;
		// This test guards only the step below: with delay 4 the frame moves on calls 4, 8, 12,
		// while the wrap checks run on every call.
		if (count%delay==0)
		if (dir)
			curFrame++;
		else
			curFrame--;
		if (curFrame >= length)
		{
			curFrame = 0;
			ended = true;
		}
		else if (curFrame<0)
			curFrame = length-1;
	}
	
	public BufferedImage getFrame()
	{
		return frames[curFrame];
	}
	
	public void setDelay (int del)
	{
		delay = del;
	}
	
	public boolean hasEnded()
	{
		return ended;
	}
}
