package game;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.PointerInfo;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The panel that runs the game: about 60 times a second it updates the current screen, draws it
 * into a 640x480 image and shows that image. Swing's key, mouse and wheel events go to Input.
 */
public class Game extends JPanel implements Runnable {

	private static final int WIDTH = 640;
	private static final int HEIGHT = 480;
	private static final long TICK = 1000 / 60;

	// The screens' hit boxes are measured from the frame's corner, title bar included.
	private JFrame frame;
	private BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
	// One Graphics for every tick, so a font set by one screen stays for the next.
	private Graphics2D g = image.createGraphics();
	private GameStateManager gsm = new GameStateManager();

	public Game(JFrame frm)
	{
		frame = frm;
		setFocusable(true);
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e)
			{
				Input.keySet(e.getKeyCode(), true);
			}

			public void keyReleased(KeyEvent e)
			{
				Input.keySet(e.getKeyCode(), false);
			}
		});
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e)
			{
				Input.setMousePress(true);
			}

			public void mouseReleased(MouseEvent e)
			{
				Input.setMousePress(false);
			}

			public void mouseClicked(MouseEvent e)
			{
				Input.setMouseClick(true);
			}

			public void mouseWheelMoved(MouseWheelEvent e)
			{
				Input.wheelScroll = e.getWheelRotation();
			}
		};
		addMouseListener(mouse);
		addMouseWheelListener(mouse);
	}

	/**
	 * The loop starts once the panel is in a window, and ends when that window is disposed.
	 */
	public void addNotify()
	{
		super.addNotify();
		requestFocus();
		new Thread(this).start();
	}

	/**
	 * Input.updateKeys is never called, so the screens read isPressed as "held". A modal dialog
	 * that a screen opens blocks this loop until it closes.
	 */
	public void run()
	{
		while (isDisplayable())
		{
			long start = System.currentTimeMillis();
			PointerInfo pointer = MouseInfo.getPointerInfo();
			if (pointer != null)
				Input.setMouseCoord(pointer.getLocation());
			// The frame is not showing yet when the panel is built.
			if (frame.isShowing())
				Input.setFrameLoc(frame.getLocationOnScreen());
			gsm.update();
			// Cleared at once, so a click or a turn that comes while drawing waits for the next tick.
			Input.setMouseClick(false);
			Input.wheelScroll = 0;
			gsm.draw(g);
			repaint();
			try {
				Thread.sleep(Math.max(1, TICK - (System.currentTimeMillis() - start)));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	protected void paintComponent(Graphics screen)
	{
		super.paintComponent(screen);
		screen.drawImage(image, 0, 0, null);
	}
}
