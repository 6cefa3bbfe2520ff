package game;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Runs the program's screens as Game does: Input is set, then each tick updates the
 * GameStateManager, clears the click and the wheel, and draws on one 640x480 Graphics2D.
 */
class Driver {

	final GameStateManager gsm;
	final BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
	final Graphics2D g = image.createGraphics();

	Driver()
	{
		Arrays.fill(Input.keyState, false);
		Arrays.fill(Input.prevKeyState, false);
		Input.setMousePress(false);
		Input.setMouseClick(false);
		Input.wheelScroll = 0;
		Input.setFrameLoc(new Point(0, 0));
		mouse(0, 0);
		gsm = new GameStateManager();
	}

	void tick(int n)
	{
		for (int i = 0; i < n; i++)
		{
			gsm.update();
			Input.setMouseClick(false);
			Input.wheelScroll = 0;
			gsm.draw(g);
		}
	}

	void mouse(int x, int y)
	{
		Input.setMouseCoord(new Point(x, y));
	}

	/** A press that lasts three ticks, as a real click does. */
	void click(int x, int y)
	{
		mouse(x, y);
		Input.setMousePress(true);
		tick(3);
		Input.setMousePress(false);
		tick(1);
	}

	void key(int code, boolean down)
	{
		Input.keySet(code, down);
	}

	/** Holds a key for n ticks, then lets it go. */
	void hold(int code, int n)
	{
		key(code, true);
		tick(n);
		key(code, false);
	}

	GameState screen()
	{
		return ((GameState[]) get(gsm, "gameStates"))[(Integer) get(gsm, "currentState")];
	}

	/** From a fresh menu: waits out its first 10 ticks, presses PLAY and answers the name dialog. */
	PlayState play(String name)
	{
		tick(11);
		answer(name);
		click(300, 115);
		return (PlayState) screen();
	}

	int rgb(int x, int y)
	{
		return image.getRGB(x, y) & 0xffffff;
	}

	/** Whether any pixel from (x1, y1) up to (x2, y2) of the last drawing has colour c. */
	boolean hasColour(Color c, int x1, int y1, int x2, int y2)
	{
		for (int x = x1; x < x2; x++)
			for (int y = y1; y < y2; y++)
				if (rgb(x, y) == (c.getRGB() & 0xffffff))
					return true;
		return false;
	}

	/**
	 * Fills the dialog's text field and presses its first button, OK, once the dialog shows; a
	 * null name closes the dialog instead.
	 */
	static void answer(String name)
	{
		Thread t = new Thread(() -> {
			try {
				while (true)
				{
					for (Window w : Window.getWindows())
						if (w instanceof JDialog && w.isShowing())
						{
							JTextField field = find(w, JTextField.class);
							JButton ok = find(w, JButton.class);
							SwingUtilities.invokeAndWait(() -> {
								if (name == null)
								{
									w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
									return;
								}
								field.setText(name);
								ok.doClick();
							});
							return;
						}
					Thread.sleep(20);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		t.setDaemon(true);
		t.start();
	}

	static <T> T find(Component c, Class<T> type)
	{
		if (type.isInstance(c))
			return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
			{
				T found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}

	static Object get(Object o, String name)
	{
		try {
			return field(o, name).get(o);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Object o, String name, Object value)
	{
		try {
			field(o, name).set(o, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Object o, String name)
	{
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f;
		} catch (NoSuchFieldException e) {
			throw new AssertionError(e);
		}
	}

	static class Exit extends SecurityException {
	}

	/** Runs r and expects it to end the program; System.exit throws Exit instead. */
	@SuppressWarnings("removal")
	static void expectExit(Runnable r)
	{
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p)
			{
			}

			public void checkExit(int status)
			{
				throw new Exit();
			}
		});
		try {
			r.run();
			throw new AssertionError("the program did not end");
		} catch (Exit e) {
			// ended
		} finally {
			System.setSecurityManager(old);
		}
	}
}
