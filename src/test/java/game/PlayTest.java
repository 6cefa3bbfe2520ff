/*
 * Drives play from the menu's PLAY and the name dialog through fighting, chests, fires, day and
 * death, arranging each case by reading or setting PlayState's private fields through Driver. Most
 * tests enter with play(), which uses the name Challenger and pushes lastSpawn to
 * Integer.MIN_VALUE so that no batch arrives unasked; enemies, weapons and fires are then put
 * straight into PlayState's own lists. Keys are held across ticks with hold, the fire button with
 * shoot, and aim follows the mouse point, since Input is static and read by whichever screen is
 * current.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 6 to 15: play, from the menu's PLAY and the name dialog on. */
class PlayTest {

	@TempDir
	Path home;

	Driver d;

	@BeforeEach
	void setUp()
	{
		System.setProperty("user.home", home.toString());
		// Driver resets Input's static keys, button and wheel before building a new
		// GameStateManager, so each test starts on a fresh menu with nothing held.
		d = new Driver();
	}

	static Object get(Object o, String name)
	{
		return Driver.get(o, name);
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> list(PlayState p, String name)
	{
		return (List<T>) get(p, name);
	}

	static Weapon slot(PlayState p, int i)
	{
		return PlayTest.<Weapon>list(p, "slots").get(i);
	}

	static Weapon first(String name)
	{
		// Plays on a new Driver with the given name and returns the first weapon; that Driver is
		// not used again.
		return slot(new Driver().play(name), 0);
	}

	static Player player(PlayState p)
	{
		return (Player) get(p, "player");
	}

	/** Plays as an ordinary name; no batch of enemies comes unless the test asks for one. */
	PlayState play()
	{
		PlayState p = d.play("Challenger");
		noSpawns(p);
		return p;
	}

	static void noSpawns(PlayState p)
	{
		Driver.set(p, "lastSpawn", Integer.MIN_VALUE);
	}

	/** W once the first 5 ticks have passed: a fire under the player. */
	void placeFire()
	{
		d.tick(5);
		d.hold(KeyEvent.VK_W, 1);
	}

	/** Adds the weapons named by PlayState's fields to the next slots. */
	static void addSlots(PlayState p, String... weapons)
	{
		// Each weapon is the very object held in the named field, so later equality checks against
		// get(p, name) hold.
		for (String w : weapons)
			list(p, "slots").add(get(p, w));
	}

	/** Aims straight right, along the ground. */
	void aimRight()
	{
		d.mouse(2000, 344);
	}

	void shoot(int ticks)
	{
		// Held for every tick, so the current weapon fires each time it is ready.
		Input.setMousePress(true);
		d.tick(ticks);
		Input.setMousePress(false);
	}

	@Test
	void theNameSetsTheLoadout()
	{
		PlayState p = d.play("Challenger");
		assertEquals(List.of(get(p, "revolver")), list(p, "slots"));
		d.hold(KeyEvent.VK_CONTROL, 1);
		// For Challenger, CONTROL leaves velMult at 0; the averydev case below raises it.
		assertEquals(0.0, get(p, "velMult"));

		// Each other name changes the loadout: flamez gives a flame weapon and a score of
		// -10000000, Men at Work a flameBoom, Ellis a first weapon dealing 150, tuck tuck tuck a
		// first chest holding sext, and Hello World! a spawnTime of 0.
		p = new Driver().play("flamez");
		assertEquals("flame", slot(p, 0).getType());
		assertEquals(-10000000, get(p, "score"));
		assertEquals("flameBoom", first("Men at Work").getType());
		assertEquals(150, first("Ellis").getDamage());
		Chest chest = PlayTest.<Chest>list(new Driver().play("tuck tuck tuck"), "chests").get(0);
		assertEquals("sext", chest.getWeapon().getType());
		assertEquals(0, get(new Driver().play("Hello World!"), "spawnTime"));
		// closing the dialog plays on with no name
		assertEquals(List.of(get(p = new Driver().play(null), "revolver")), list(p, "slots"));

		Driver dev = new Driver();
		p = dev.play("averydev");
		dev.key(KeyEvent.VK_CONTROL, true);
		dev.tick(1);
		// One tick with CONTROL down sets velMult to 1000 for this name.
		assertEquals(1000.0, get(p, "velMult"));
	}

	@Test
	void holdingDScrollsTheWorldAndTheScore()
	{
		PlayState p = play();
		placeFire();
		SkelSniper sniper = new SkelSniper(900, 30, p, null);
		list(p, "enemies").add(sniper);
		Chest chest = PlayTest.<Chest>list(p, "chests").get(0);
		Campfire fire = PlayTest.<Campfire>list(p, "fires").get(0);
		Cloud cloud = ((Cloud[]) get(get(p, "sky"), "clouds"))[0];
		// Sampled before D goes down, so walked counts all 20 ticks of walking.
		int score = (Integer) get(p, "score");

		d.key(KeyEvent.VK_D, true);
		d.tick(10);
		// Ten ticks into the walk the player is on animation 1.
		assertEquals(1, get(player(p), "curAnimation"));
		int cloudX = cloud.getX();
		d.tick(10);
		int walked = (Integer) get(p, "score") - score;
		assertTrue(walked > 60);
		// The score rises by the distance walked and the chest, fire and sniper each move left by
		// that same amount from 3000, 344 and 900, so the world scrolls past the player.
		assertEquals(3000 - walked, chest.getX());
		assertEquals(344 - walked, fire.getX());
		assertEquals(900 - walked, sniper.getX());
		assertTrue((Integer) get(get(p, "ground"), "offset") > 0);
		// alone a cloud drifts 1 a tick
		assertTrue(cloud.getX() < cloudX + 10);
		d.key(KeyEvent.VK_D, false);
		d.hold(KeyEvent.VK_A, 20);
		// Walking back with A lowers the score again.
		assertTrue((Integer) get(p, "score") < score + walked);
	}

	@Test
	void theButtonFiresByTypeAndTheClipReloads()
	{
		PlayState p = play();
		Player pl = player(p);
		d.mouse(600, 100);
		d.tick(6);
		double up = pl.getTheta();
		aimRight();
		d.tick(1);
		// Aiming up for 6 ticks and then right must change the player's angle.
		assertNotEquals(up, pl.getTheta());

		// the revolver: one shot each 6 ticks while held, 6 to a clip
		Weapon revolver = slot(p, 0);
		// The live list, so its size follows every later shot.
		List<Projectile> shots = list(p, "projectiles");
		// Thirty-six ticks at one shot each 6 ticks give 6 shots, emptying the clip and showing
		// the white RELOADING text in that box.
		shoot(36);
		assertEquals(6, shots.size());
		assertEquals(0, get(revolver, "curClip"));
		assertTrue(d.hasColour(Color.WHITE, 470, 38, 580, 51), "RELOADING");
		d.tick(31);
		assertEquals(6, get(revolver, "curClip"));
		assertFalse(d.hasColour(Color.WHITE, 470, 38, 580, 51));
		// One shot leaves the clip part used; R reloads it, full again after 31 ticks.
		shoot(1);
		d.hold(KeyEvent.VK_R, 1);
		d.tick(31);
		assertEquals(6, get(revolver, "curClip"));

		// Each weapon is picked by its number key, given 25 ticks, then fired for one tick: the
		// shotgun adds 4 projectiles to the 6, the flamethrower 6 flames and the rocket launcher
		// one rocket.
		addSlots(p, "shotgun", "flamethrower", "rocketLauncher");
		d.hold(KeyEvent.VK_2, 1);
		d.tick(25);
		shoot(1);
		assertEquals(10, shots.size());
		d.hold(KeyEvent.VK_3, 1);
		d.tick(25);
		shoot(1);
		assertEquals(6, list(p, "flames").size());
		d.hold(KeyEvent.VK_4, 1);
		d.tick(25);
		shoot(1);
		assertEquals(1, list(p, "rckts").size());
	}

	@Test
	void enemiesComeInBatchesHurtAndAreHurt()
	{
		// Entered with plain d.play, so batches still spawn.
		PlayState p = d.play("Challenger");
		List<Entity> enemies = list(p, "enemies");
		Driver.set(p, "lastSpawn", 800);
		d.tick(1);
		// With lastSpawn at 800, one tick brings no enemy and the next brings a batch with a
		// Fighter.
		assertTrue(enemies.isEmpty());
		d.tick(1);
		assertTrue(enemies.stream().anyMatch(e -> e instanceof Fighter));
		Driver.set(p, "score", 3001);
		// Above a score of 3000 each forced batch may hold a LizardMan; up to 100 batches are
		// tried until one appears.
		for (int i = 0; i < 100 && enemies.stream().noneMatch(e -> e instanceof LizardMan); i++)
		{
			Driver.set(p, "lastSpawn", 801);
			p.update();
		}
		assertTrue(enemies.stream().anyMatch(e -> e instanceof LizardMan));
		enemies.clear();
		noSpawns(p);
		Driver.set(p, "score", 0);
		BufferedImage zombies = (BufferedImage) get(p, "zombieSheet");

		// four revolver shots kill a fighter, which adds its 75
		aimRight();
		enemies.add(new Fighter(zombies, 3, 400, 5));
		d.tick(6);
		// After 6 ticks of aim, 30 ticks held give five ready shots, more than the four that kill
		// it.
		shoot(30);
		assertTrue(enemies.isEmpty());
		assertEquals(75, get(p, "score"));

		// a flame hurts; a rocket's blast hurts every enemy near it
		addSlots(p, "flamethrower", "rocketLauncher");
		Fighter burnt = new Fighter(zombies, 3, 380, 5);
		enemies.add(burnt);
		d.hold(KeyEvent.VK_2, 1);
		// Five ticks of flame bring the fighter below its 100 health.
		shoot(5);
		assertTrue(burnt.getHealth() < 100);
		enemies.clear();
		list(p, "flames").clear();
		Fighter near = new Fighter(zombies, 3, 460, 5), nearer = new Fighter(zombies, 3, 420, 5);
		enemies.add(near);
		enemies.add(nearer);
		d.hold(KeyEvent.VK_3, 1);
		d.tick(25);
		shoot(1);
		d.tick(5);
		// Five ticks after one rocket both fighters, at different distances, are at 0.
		assertEquals(0, near.getHealth());
		assertEquals(0, nearer.getHealth());

		// a reaper's shot hurts without a knock
		enemies.clear();
		enemies.add(new Reaper(p, 700, 15));
		Player pl = player(p);
		for (int i = 0; i < 400 && pl.getHealth() == 100; i++)
			d.tick(1);
		assertEquals(85, pl.getHealth());
		assertEquals(0.0, get(p, "velMult"));

		// the skeleton sniper aims for 150 ticks, then fires
		enemies.clear();
		list(p, "enemyProj").clear();
		enemies.add(new SkelSniper(700, 30, p, (BufferedImage) get(p, "bullet")));
		// Nothing fired after 149 ticks; the 150th brings one shot.
		d.tick(149);
		assertTrue(list(p, "enemyProj").isEmpty());
		d.tick(1);
		assertEquals(1, list(p, "enemyProj").size());

		// contact hurts and knocks the world back
		enemies.clear();
		list(p, "enemyProj").clear();
		enemies.add(new Fighter(zombies, 3, 300, 5));
		d.tick(1);
		// The fighter touches the player within one tick: health falls from 85 to 80 and velMult
		// becomes -8.
		assertEquals(80, pl.getHealth());
		assertEquals(-8.0, get(p, "velMult"));

		// the lizard man refills once below half health, then charges
		enemies.clear();
		d.tick(10);
		LizardMan lizard = new LizardMan(700, 20, 200);
		enemies.add(lizard);
		d.tick(1);
		// Above half health the lizard holds its place.
		assertEquals(700, lizard.getX());
		lizard.doDamage(101);
		d.tick(1);
		// 101 damage of 200 drops it below half; the next tick refills it to 200, and then it
		// moves 8 a tick, 16 over two.
		assertEquals(200, lizard.getHealth());
		int x = lizard.getX();
		d.tick(2);
		assertEquals(x - 16, lizard.getX());
	}

	@Test
	void campfiresHealNearbyAndRunOut()
	{
		PlayState p = play();
		Player pl = player(p);
		List<Campfire> fires = list(p, "fires");
		placeFire();
		// The fire is placed at x 344, under the player.
		assertEquals(344, fires.get(0).getX());
		pl.doDamage(10);
		d.tick(5);
		// After 10 damage, 5 ticks near the fire heal 1, to 91.
		assertEquals(91, pl.getHealth());
		pl.heal(20);
		// Healing stops at 100.
		assertEquals(100, pl.getHealth());
		for (int i = 0; i < 5; i++)
		{
			d.tick(6);
			d.hold(KeyEvent.VK_W, 1);
		}
		// Six presses in all, 6 ticks apart, leave five fires and show the fire message, which
		// counts down to 0 within 90 ticks.
		assertEquals(5, fires.size());
		assertTrue((Integer) get(p, "showFireMessage") > 0);
		d.tick(90);
		assertEquals(0, get(p, "showFireMessage"));

		d.hold(KeyEvent.VK_D, 45);
		d.tick(5);
		int health = pl.getHealth();
		// Walked away from every fire, the player's health stays put.
		d.tick(10);
		assertEquals(health, pl.getHealth());
	}

	@Test
	void holdingQAtAChestOpensItsWeapon()
	{
		PlayState p = play();
		List<Chest> chests = list(p, "chests");
		Chest chest = chests.get(0);
		d.key(KeyEvent.VK_D, true);
		// Walks right until the chest reaches x 330 or less; the 5 extra ticks let the player stop
		// over it.
		while (chest.getX() > 330)
			d.tick(1);
		d.key(KeyEvent.VK_D, false);
		d.tick(5);
		assertTrue(chest.getHitB().intersects((Rectangle) get(p, "playerHitB")));
		d.hold(KeyEvent.VK_Q, 10);
		d.tick(1);
		// Ten ticks of Q are not enough.
		assertEquals(1, list(p, "slots").size());
		d.hold(KeyEvent.VK_Q, 21);
		// Twenty-one ticks without a break open it: the shotgun joins the slots and the chest is
		// gone.
		assertEquals(List.of(get(p, "revolver"), get(p, "shotgun")), list(p, "slots"));
		assertFalse(chests.contains(chest));
	}

	@Test
	void numberKeysAndTheWheelPickSlots()
	{
		PlayState p = play();
		d.hold(KeyEvent.VK_2, 1);
		// With one slot, key 2 keeps slot 0.
		assertEquals(0, get(p, "curSlot"));
		addSlots(p, "shotgun", "sniper", "rocketLauncher", "spaceGun", "assault", "flamethrower");
		int[] keys = {KeyEvent.VK_5, KeyEvent.VK_6, KeyEvent.VK_7, KeyEvent.VK_1, KeyEvent.VK_2, KeyEvent.VK_3,
				KeyEvent.VK_4};
		int[] slots = {4, 5, 6, 0, 1, 2, 3};
		for (int i = 0; i < keys.length; i++)
		{
			// Each number key picks the slot one below it, and the player's current weapon
			// follows.
			d.hold(keys[i], 1);
			assertEquals(slots[i], get(p, "curSlot"));
			assertEquals(slot(p, slots[i]), get(player(p), "curWep"));
		}
		d.hold(KeyEvent.VK_7, 1);
		Input.wheelScroll = -1;
		d.tick(1);
		// From the last slot a wheel turn of -1 wraps to slot 0, and +1 wraps back to slot 6; each
		// tick clears the turn.
		assertEquals(0, get(p, "curSlot"));
		Input.wheelScroll = 1;
		d.tick(1);
		assertEquals(6, get(p, "curSlot"));
	}

	@Test
	void dayChangesTheSkyGroundSpritesAndGlow()
	{
		PlayState p = play();
		placeFire();
		aimRight();
		Object sky = get(p, "sky"), ground = get(p, "ground");
		for (Object o : new Object[] {p, sky, ground})
			Driver.set(o, "time", 1200);
		Object skyColour = get(sky, "color");
		float stars = (Float) get(sky, "starTrans"), clouds = (Float) get(sky, "cloudTrans");
		float shade = (Float) get(ground, "groundTrans"), light = (Float) get(p, "lightLevel");
		float glow = (Float) get(p, "fireTrans");
		d.tick(1);
		// Sampled one tick in, before 200 ticks of falling light.
		int body = d.rgb(318, 340);
		d.tick(200);
		assertNotEquals(skyColour, get(sky, "color"));
		assertTrue((Float) get(sky, "starTrans") < stars);
		assertTrue((Float) get(sky, "cloudTrans") > clouds);
		assertTrue((Float) get(ground, "groundTrans") < shade);
		assertTrue((Float) get(p, "lightLevel") < light);
		assertTrue((Float) get(p, "fireTrans") < glow);
		// the player's blue body, under the fire's red glow
		assertTrue((d.rgb(318, 340) & 0xff) > (body & 0xff));
	}

	@Test
	void deathWritesTheScoreThatTheHighScoresShow() throws Exception
	{
		PlayState p = play();
		Driver.set(p, "score", 4500);
		player(p).doDamage(100);
		d.tick(1);
		assertEquals(List.of("100000 Avery", "7000 Blake", "5000 Casey", "4500 Challenger", "4000 Dana"),
				Files.readAllLines(home.resolve("highscores.txt")));
		d.tick(100);
		// After 100 ticks a click at this point returns to the menu.
		d.click(300, 320);
		assertInstanceOf(MenuState.class, d.screen());
		d.tick(11);
		d.click(300, 265);
		assertEquals("4500 Challenger", ((List<?>) get(d.screen(), "highScores")).get(3));
	}

	@Test
	void escapeEndsTheProgram()
	{
		d.play("Challenger");
		d.key(KeyEvent.VK_ESCAPE, true);
		// Escape held during play; expectExit catches the program's exit.
		Driver.expectExit(() -> d.tick(1));
	}
}
