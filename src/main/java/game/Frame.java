/*
 * Program entry point: opens a fixed 640x480 window titled Survive that exits on close, centers
 * it, uses troll.png as its icon and adds a Game built with the window.
 */
package game;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class Frame {

	private static final int WIDTH = 640;
	private static final int HEIGHT = 480;
	private BufferedImage image = null;
	
	public Frame (){ 
	try {
		// On a read failure the trace is printed and image stays null.
		this.image = ImageIO.read(getClass().getResourceAsStream("/troll.png"));
	} catch (IOException e) {
		e.printStackTrace();
	}
	}
	
	public BufferedImage getImage()
	{
		return image;
	}

	
	public static void main(String[] args) {
	JFrame frame = new JFrame("Survive");
	Frame frm = new Frame();
	frame.setSize(new Dimension(WIDTH, HEIGHT));
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	
	
	frame.setIconImage(frm.getImage());
	frame.setResizable(false);
	frame.setLocationRelativeTo(null);
	frame.add(new Game(frame));
	frame.setVisible(true);
	}

}
