/*
 * Checks the window that Frame.main opens and the screens reached from the menu; all but the first
 * test drive them through Driver ticks rather than Game's own loop. Each test points user.home at
 * a new temporary folder, so the high-score file starts absent and one test's writes never reach
 * another. An item is chosen by moving the mouse to its point and holding the press over several
 * ticks. The menu opens nothing during its first 10 ticks, so most tests tick 11 times before a
 * click.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1 to 5: the window, the menu and the screens that it opens. */
class MenuScreensTest {

	@TempDir
	Path home;

	@BeforeEach
	void setHome()
	{
		// Set before any screen is built, so the high scores are read from and written to this
		// test's folder.
		System.setProperty("user.home", home.toString());
	}

	@Test
	void startOpensTheWindowOnTheCyclingMenu() throws Exception
	{
		// Runs the real program, whose Game panel starts its loop on its own thread; the showing
		// frame is then found by its title, and if none matches the asserts below fail on null.
		Frame.main(new String[0]);
		JFrame frame = null;
		for (java.awt.Frame f : java.awt.Frame.getFrames())
			if (f.isShowing() && "Survive".equals(f.getTitle()))
				frame = (JFrame) f;
		try {
			assertEquals(new Dimension(640, 480), frame.getSize());
			assertFalse(frame.isResizable());
			BufferedImage troll = ImageIO.read(getClass().getResourceAsStream("/troll.png"));
			// Only the corner pixel is compared, which is enough to tell the icon came from the
			// bundled image.
			assertEquals(troll.getRGB(0, 0), ((BufferedImage) frame.getIconImage()).getRGB(0, 0));
			Game game = Driver.find(frame, Game.class);
			GameStateManager gsm = (GameStateManager) Driver.get(game, "gsm");
			assertInstanceOf(MenuState.class, ((GameState[]) Driver.get(gsm, "gameStates"))[gsm.MENUSTATE]);
			BufferedImage shown = (BufferedImage) Driver.get(game, "image");
			// The real loop keeps redrawing this shared image, so a pixel near the bottom left
			// should differ half a second later while the menu cycles.
			int before = shown.getRGB(5, 470);
			Thread.sleep(500);
			assertNotEquals(before, shown.getRGB(5, 470));
		} finally {
			// Disposing the frame makes the panel undisplayable, which ends Game's loop; the pause
			// lets that thread stop.
			frame.dispose();
			Thread.sleep(100);
		}
	}

	@Test
	void menuHighlightsAndOpensItemsAfterTenTicks()
	{
		Driver d = new Driver();
		d.mouse(300, 165);
		Input.setMousePress(true);
		// The press is held from the first tick: after 10 ticks the menu is still shown with the
		// item drawn red, and the 11th tick opens the credits.
		d.tick(10);
		assertInstanceOf(MenuState.class, d.screen());
		assertTrue(d.hasColour(Color.RED, 265, 140, 345, 150));
		d.tick(1);
		assertInstanceOf(CreditState.class, d.screen());

		Driver menu = new Driver();
		menu.tick(11);
		// A second, fresh menu; expectExit turns the program's exit into a caught Exit.
		Driver.expectExit(() -> menu.click(300, 325));
	}

	@Test
	void creditsCycleAndReturnFromTheRedLabelOnly()
	{
		Driver d = new Driver();
		d.tick(11);
		d.click(300, 165);
		// Sampled on entering the credits: a click at the left point must change this pixel yet
		// stay on the credits, and only the click at the right point returns to the menu.
		int background = d.rgb(5, 470);
		d.click(226, 315);
		assertInstanceOf(CreditState.class, d.screen());
		assertNotEquals(background, d.rgb(5, 470));
		d.mouse(402, 315);
		d.tick(1);
		assertTrue(d.hasColour(Color.RED, 228, 285, 300, 300));
		d.click(402, 315);
		assertInstanceOf(MenuState.class, d.screen());
	}

	@Test
	void instructionsStayUntilTheNextPress()
	{
		Driver d = new Driver();
		d.tick(11);
		d.click(300, 215);
		assertInstanceOf(InstructionsState.class, d.screen());
		// the black frame, then the half-size image inside it
		assertEquals(0, d.rgb(217, 100));
		assertEquals(0xb0b0b0, d.rgb(320, 80));
		// Any press leaves the instructions, even one away from every item.
		d.click(20, 20);
		assertInstanceOf(MenuState.class, d.screen());
	}

	@Test
	void highScoresShowFiveLinesWithLongNamesCut() throws Exception
	{
		Driver d = new Driver();
		d.tick(11);
		d.click(300, 265);
		// With no file yet in the new folder, the screen holds these five lines.
		assertEquals(List.of("100000 Alex", "7000 Dasd", "5000 Jerry", "4000 Samuel", "100 Lockar"),
				Driver.get(d.screen(), "highScores"));
		d.click(300, 415);
		assertInstanceOf(MenuState.class, d.screen());

		// Six entries are written while back on the menu; reopening the high scores reads the file
		// again and keeps only five.
		Files.write(home.resolve("highscores.txt"), List.of("900 Maximilianus", "800 B", "700 C", "600 D",
				"500 E", "400 F"));
		d.tick(11);
		d.click(300, 265);
		assertEquals(5, ((List<?>) Driver.get(d.screen(), "highScores")).size());
		// the first row as it should read: rank, the name cut to 10 + "...", the score
		BufferedImage want = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		Graphics2D w = want.createGraphics();
		w.setColor(Color.WHITE);
		w.fillRect(0, 0, 640, 480);
		// Driver draws every tick on one Graphics, so its current font is the one the high-score
		// screen set, and the expected row must use it to match pixel for pixel.
		w.setFont(d.g.getFont());
		w.setColor(Color.BLACK);
		w.drawString("1.", 80, 140);
		w.drawString("Maximilian...", 140, 140);
		w.drawString("900", 280, 140);
		// Only whether a pixel is black is compared, over the area of the first row.
		for (int x = 60; x < 400; x++)
			for (int y = 120; y < 145; y++)
				assertEquals(want.getRGB(x, y) == Color.BLACK.getRGB(), d.image.getRGB(x, y) == Color.BLACK.getRGB(),
						"pixel " + x + "," + y);
		assertTrue(new File(home.toFile(), "highscores.txt").exists());
	}
}
