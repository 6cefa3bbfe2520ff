/*
 * Tests single rules on hand-built objects, or on a PlayState updated directly without drawing.
 * Each test points user.home at a new temporary folder. The expected values trace each rule step
 * by step: where a score falls in the high scores, weapon delay and reload, chest unlock time,
 * spawn time, light through the day, animation frames and a rotated box's corners.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules that the jobs rest on. */
class RulesTest {

	@TempDir
	Path home;

	@BeforeEach
	void setHome()
	{
		System.setProperty("user.home", home.toString());
	}

	/** Dies with the given score, over a file that holds five entries. */
	List<String> dieWith(int score) throws Exception
	{
		Path file = home.resolve("highscores.txt");
		Files.write(file, List.of("900 A", "800 B", "700 C", "600 D", "500 E"));
		PlayState p = new Driver().play("New");
		Driver.set(p, "score", score);
		((Player) Driver.get(p, "player")).doDamage(100);
		// One update after the fatal damage writes the score, which is then read back.
		p.update();
		return Files.readAllLines(file);
	}

	@Test
	void aNewScoreGoesBeforeTheFirstEntryItBeats() throws Exception
	{
		assertEquals(List.of("900 A", "800 B", "750 New", "700 C", "600 D"), dieWith(750));
		// 750 goes before 700, the first entry it beats; a tie of 700 goes after the equal entry;
		// 500 beats none and falls off the five, leaving the file as it was.
		assertEquals(List.of("900 A", "800 B", "700 C", "700 New", "600 D"), dieWith(700));
		assertEquals(List.of("900 A", "800 B", "700 C", "600 D", "500 E"), dieWith(500));
	}

	@Test
	void aWeaponWaitsItsDelayBetweenShotsAndReloadsAnEmptyClip()
	{
		Weapon w = new Weapon(null, null, 2, 3, 1, 10, 5, "one");
		// Traced by updates: ready after two, not ready just after a shot, and two shots empty the
		// clip.
		w.update();
		assertFalse(w.readyToFire());
		w.update();
		assertTrue(w.readyToFire());
		w.fire();
		w.update();
		assertFalse(w.readyToFire());
		assertTrue(w.isNotFull());
		w.update();
		w.fire();
		// the clip is empty: three updates of reloading
		w.update();
		w.update();
		assertFalse(w.readyToFire());
		w.update();
		assertTrue(w.readyToFire());
		assertFalse(w.isNotFull());
	}

	@Test
	void aChestOpensAfterItsUnlockTimeWithoutABreak()
	{
		Chest chest = new Chest(new BufferedImage(32, 24, BufferedImage.TYPE_INT_ARGB), 0, null, 3);
		chest.unlocking(true);
		chest.update(0);
		chest.update(0);
		chest.unlocking(false);
		// One update without unlocking is a break: the two updates before it no longer count.
		chest.update(0);
		chest.unlocking(true);
		chest.update(0);
		chest.update(0);
		assertFalse(chest.unlocked());
		// The third unbroken update opens it.
		chest.update(0);
		assertTrue(chest.unlocked());
	}

	@Test
	void spawnTimeFallsByAHundredEvery400TicksThenStaysAt30()
	{
		PlayState p = new Driver().play("Hello World!");
		int[][] steps = {{0, 30}, {800, 700}, {200, 100}, {100, 30}, {30, 30}};
		for (int[] step : steps)
		{
			Driver.set(p, "spawnTime", step[0]);
			Driver.set(p, "time", 399);
			p.update();
			// At time 399 one update reaches 400: 800 falls to 700 and 200 to 100, while 100 and
			// below, even 0, end at 30.
			assertEquals(step[1], Driver.get(p, "spawnTime"));
		}
	}

	@Test
	void lightFallsByDayAndRisesAtNightEveryDay()
	{
		PlayState p = new Driver().play("Challenger");
		// Keeps batches from coming while update is called directly.
		Driver.set(p, "lastSpawn", Integer.MIN_VALUE);
		float[][] steps = {
				// start time, start light, light after 20 ticks
				{1200, .8f, .787f}, {2300, .5f, .5f}, {4800, .3f, .313f}, {6000, .5f, .5f},
				{PlayState.DAYLENGTH + 1200, .16f, .1496f}, {2 * PlayState.DAYLENGTH + 4800, .795f, .8f}};
		for (float[] step : steps)
		{
			Driver.set(p, "time", (int) step[0]);
			Driver.set(p, "lightLevel", step[1]);
			for (int i = 0; i < 20; i++)
				p.update();
			// From 1200 light falls, at 2300 and 6000 it holds, and from 4800 it rises; the same
			// holds on later days. From .795 it stops at .8 instead of passing it.
			assertEquals(step[2], (Float) Driver.get(p, "lightLevel"), .0007f, "from time " + step[0]);
		}
	}

	@Test
	void anAnimationWrapsBothWaysAndEndsOnlyForward()
	{
		BufferedImage[] frames = {new BufferedImage(1, 1, 1), new BufferedImage(1, 1, 1), new BufferedImage(1, 1, 1)};
		Animation a = new Animation(frames);
		a.setDelay(2);
		// Delay 2: the first update keeps frame 0 and the second shows frame 1.
		a.update(true);
		assertSame(frames[0], a.getFrame());
		a.update(true);
		assertSame(frames[1], a.getFrame());
		for (int i = 0; i < 4; i++)
			a.update(true);
		// Four more updates pass frame 2 and wrap to frame 0, which counts as ended.
		assertSame(frames[0], a.getFrame());
		assertTrue(a.hasEnded());
		a.update(true);
		assertFalse(a.hasEnded());
		a.update(false);
		// A backward update from frame 0 wraps to frame 2 and does not end it.
		assertSame(frames[2], a.getFrame());
		assertFalse(a.hasEnded());
	}

	@Test
	void aVectorBoxScalesItsCornersByTheRotationBeforeRounding()
	{
		VectorBox box = new VectorBox(0, 0, Math.PI / 4, 20, 40);
		// 20 and 40 times cos(π/4), about .707, give 14.14 and 28.28, rounded to 14 and 28.
		assertEquals(new Point(14, 28), box.getLR());
		assertEquals(new Point(0, 28), box.getLL());
	}
}
