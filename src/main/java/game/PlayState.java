package game;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

/**
 * Main gameplay state. The player stays fixed on screen near x 300 to 330, and the world scrolls
 * past by velMult each tick. Each list below holds one kind of world object, and update(), move(),
 * draw() and checkDead() all walk these lists.
 */
public class PlayState implements GameState {

	// The GameStateManager is required as an instance variable so we can change the state to the main menu
	private GameStateManager gm;

	// Instance of the Sky class - draws background and clouds
	private Sky sky;
	// Instance of the Ground class - draws ground and trees
	private Ground ground;

	// Keeps track of time, allows me to use the daytime and nighttime cycle
	private int time = 0;
	// variable to determine how long a day/night cycle is
	public static final int DAYLENGTH = 2400 * 3;
	// Images for dirt, grass and chest
	BufferedImage dirt = null;
	BufferedImage grass = null;
	BufferedImage chest = null;
	/**
	 * Horizontal scroll speed in pixels per tick. move() shifts the world by it, and update() adds
	 * it to the score every tick, so moving one way raises the score and the other way lowers it.
	 */
	int offset = 0;
	/**
	 * Only ever changed in whole steps (±1, ±8, ±16, 1000, 0), so the (int) casts in move() lose
	 * nothing.
	 */
	private double velMult = 0;
	// Instance of the player class - draws the player
	private Player player;
	// "bullet" is the default bullet image
	private BufferedImage bullet, flame, flame2, flame3, qinventory, rocket, smoke;
	/**
	 * Refreshed from the player on every click or press, before any projectile is built from it.
	 */
	private Point2D bulletOrigin;
	// Arraylists which contain all projectiles/enemies
	private ArrayList<Projectile> projectiles = new ArrayList<Projectile>(), enemyProj = new ArrayList<Projectile>();
	private ArrayList<Entity> enemies = new ArrayList<Entity>();
	// List of light sources
	private ArrayList<Campfire> fires = new ArrayList<Campfire>();

	boolean showInventory = false;//if true show the entire inventory
	private int timePressedI, timePressedW;
	// Image which stores the Zombie walk sprite sheet
	BufferedImage zombieSheet;

	// Rectangle used to determine whether the player intersects with
	// projectiles/enemies
	private Rectangle playerHitB;
	// used to check if enough time has passed to spawn new enemies
	int lastSpawn = 20;
	// true once the player has died
	private boolean dead = false;
	private float deadTransparency = 0;
	// ambient light level defines how bright or dark everything is
	private float lightLevel = .8f;
	// Defines seperate weapon types
	private Weapon revolver, shotgun, sniper, assault, spaceGun, flamethrower, rocketLauncher;
	// used to store all weapon types a player has and the current slot it is in
	private ArrayList<Weapon> slots = new ArrayList<Weapon>();
	// stored all flames currently exitsing
	private ArrayList<Flame> flames = new ArrayList<Flame>();
	// stores all rockets
	private ArrayList<Rocket> rckts = new ArrayList<Rocket>();
	// stores all chests
	private ArrayList<Chest> chests = new ArrayList<Chest>();
	// keeps track of which slot is currently being used - default is slot 0
	private int curSlot = 0;
	// float that is used for the light effects of the fire
	private float fireTrans = .15f, fireTrans2 = .1f, fireTrans3 = .05f;
	// score of the player
	private int score = 0;
	//determines number of ticks it takes to spawn /enemies, lower is more enemies
	private int spawnTime = 800;
	//name of the user
	private String name;
	//ArrayList of the high scores - top five are high scores
	private ArrayList<String> highScores = new ArrayList<String>();
	//amount of campfires you have
	private int numFires = 5;
	//int used to determine whether to show you don't have anymore campfires
	private int showFireMessage = 0;
	//transparency of the out of fires message
	private float fireTransM = .01f;
	/*
	 * PlayState(): constructor, takes in the gameStateManager that manages the
	 * different gamestates
	 * @param gsm the GameStateManager
	 * @return none
	 */
	public PlayState(GameStateManager gsm) {
		// Blocks until the dialog closes. init() compares this name against several strings to
		// change the starting loadout.
		name = JOptionPane.showInputDialog("What is your name challenger?");
		// Cancelling or closing the dialog gives null; play on with no name.
		if (name == null)
			name = "";
		// Clears any mouse press still recorded, since handleInput() fires on mousePressed() and
		// would otherwise shoot on the first tick.
		Input.setMousePress(false);
		gm = gsm;
		// Fixed screen-space hitbox (x 300 to 330, y 302 to 350). It never moves because the world
		// scrolls instead of the player.
		playerHitB = new Rectangle(300, 302, 30, 48);
		// call the init() method which creates the player and sky and ground
		init();
	}

	/*
	 * update(): checks for unput and moves sky, groud, updates player, and
	 * enemies
	 * @param none
	 * @return notheing
	 */
	@Override
	public void update() {
		int i = 0;
		// waits for the player to die until updating
		if (!dead) {
			time++;
			sky.update();
			ground.update();
			player.update();
			slots.get(curSlot).update();
			// increment speed of which enemies spawn every 400 ticks
			if (time % 400 == 0) {
				// Every 400 ticks spawnTime steps 800, 700, ..., 200, 100, and then is pinned at
				// 30 (reached at tick 3200). A starting value of 0 is also set to 30 at the first
				// step.
				if(spawnTime >179){
					spawnTime -=100;
				}
				//except for in the very end
				else{
					spawnTime = 30;
				}
			}
			System.out.println(spawnTime);
			// gradually increase tint of ambience based on daylight cycle
			if (time % DAYLENGTH > 1200 && time % DAYLENGTH < 2200) {
				// Dusk runs for 1000 ticks. Light drops .00065 per tick, so 1000 × .00065 = .65
				// takes it from .8 down to the .15 floor.
				if (lightLevel > .15f) {
					lightLevel -= .00065f;
				}
				// The glow alphas fade while it gets lighter outside the window. The step .0002 is
				// smaller than the .0003 threshold, so a falling value always lands in (0, .0003)
				// and is pinned there. The alpha passed to new Color in draw() therefore never
				// goes negative, which Color would reject.
				if (fireTrans < .0003 && fireTrans > 0)
					fireTrans = .0000001f;
				else
					fireTrans -= .0002;
				if (fireTrans2 < .0003 && fireTrans2 > 0)
					fireTrans2 = .000001f;
				else
					fireTrans2 -= .0002f;
				if (fireTrans3 < .0003 && fireTrans3 > 0)
					fireTrans3 = .000001f;
				else
					fireTrans3 -= .0002f;
			}

			else if (time % DAYLENGTH > 4800 && time % DAYLENGTH < 6000) {
				if (lightLevel < .8f) {
					lightLevel += .00065f;
				}
				// Dawn mirrors dusk. Each alpha rises by .0002 until it passes .149, .099 or .049,
				// then snaps to .15, .1 or .05, so it stays within about .0002 of its cap.
				if (fireTrans > .149 && fireTrans > 0)
					fireTrans = .15f;
				else
					fireTrans += .0002;
				if (fireTrans2 > .099 && fireTrans2 > 0)
					fireTrans2 = .1f;
				else
					fireTrans2 += .0002f;
				if (fireTrans3 > .049 && fireTrans3 > 0)
					fireTrans3 = .05f;
				else
					fireTrans3 += .0002f;
			}

			// updates the player and enemies tint
			player.setLightLevel(lightLevel);
			// also updates the level of each fire and checks if player intersects
			// with it - if so heals player
			for (i = 0; i < fires.size(); i++) {
				fires.get(i).update();
				// A fire within 150 px of screen x 340 heals 1 hp every 5th tick. Each such fire
				// heals separately.
				if (Math.abs(fires.get(i).getX() - 320 - 20) < 150 && time % 5 == 0)
					player.heal(1);
			}

			// spawns in enemies every spawnTime ticks
			if (lastSpawn > spawnTime && enemies.size() < 1000) {
				// lastSpawn resets here and counts one per tick, so a batch comes every spawnTime
				// + 2 ticks (802 at the start). No batch spawns once 1000 enemies exist.
				spawnEnemies();
				lastSpawn = 0;
			} else
				lastSpawn++;
			// updates the enemies
			for (i = 0; i < enemies.size(); i++)
				enemies.get(i).update(lightLevel);
			// handles input
			handleInput();

			// updates all weapons and enemy weapons/projectiles
			int size = projectiles.size();
			// The count is taken before the loop, so only projectiles that existed at the start of
			// the pass are updated.
			for (i = 0; i < size; i++)
				projectiles.get(i).update();
			for (i = 0; i < enemyProj.size(); i++)
				enemyProj.get(i).update();
			for(i = 0; i < chests.size(); i++)
				chests.get(i).update(lightLevel);
			// updates flames and rockets
			for(i = 0; i < flames.size(); i++)
				flames.get(i).update();
			for(i = 0; i < rckts.size(); i++)
				rckts.get(i).update();
			
			//checks flame and enemy collision
			for(i = 0; i< flames.size(); i++)
				for(int z = 0; z < enemies.size(); z++){
					// Flames are not removed on contact, so an overlapping flame deals its damage
					// on every tick.
					if(flames.get(i).getHitB().intersects(enemies.get(z).getHitB()))
						enemies.get(z).doDamage(flames.get(i).getDamage());
				}
			//checks rocket and enemy collison
			int cur = 0;
			// cur is the index of the rocket being tested. After a removal, cur-- followed by
			// cur++ keeps it on the same slot, which now holds the next rocket.
			for(i = 0; i< rckts.size(); i++){
				for(int z = 0; z < enemies.size(); z++){
					// Contact uses the small hitbox, but damage goes to every enemy inside
					// getBlastHitB(). One blast can therefore hit several enemies.
					if(rckts.get(cur).getHitB().intersects(enemies.get(z).getHitB())){
						for(int ii = 0; ii < enemies.size(); ii++){
							if(rckts.get(cur).getBlastHitB().intersects(enemies.get(ii).getHitB())){
								enemies.get(ii).doDamage((rckts.get(cur).getDam()));
							}
						}
						// 9 directions from -π/4 to 3π/4 in π/8 steps, with 8 smoke puffs each,
						// add 72 flames per explosion.
						for(int f = 0; f < 9; f++){
							flames.add(new Flame(smoke, rckts.get(cur).getX(), rckts.get(cur).getY(), Math.PI/8*f - Math.PI/4 +.002d, true, 2, 2, 0, 15, 3));
							flames.add(new Flame(smoke, rckts.get(cur).getX(), rckts.get(cur).getY(), Math.PI/8*f - Math.PI/4 +.002d, true, 2, 2, 0, 15, 3));
							flames.add(new Flame(smoke, rckts.get(cur).getX(), rckts.get(cur).getY(), Math.PI/8*f - Math.PI/4 +.002d, true, 2, 2, 0, 15, 3));
							flames.add(new Flame(smoke, rckts.get(cur).getX(), rckts.get(cur).getY(), Math.PI/8*f - Math.PI/4 +.002d, false, 2, 2, 0, 15, 3));
							flames.add(new Flame(smoke, rckts.get(cur).getX(), rckts.get(cur).getY(), Math.PI/8*f - Math.PI/4 +.002d, false, 2, 2, 0, 15, 3));
							flames.add(new Flame(smoke, rckts.get(cur).getX(), rckts.get(cur).getY(), Math.PI/8*f - Math.PI/4 +.002d, false, 2, 2, 0, 15, 3));
							
							flames.add(new Flame(smoke, rckts.get(cur).getX(), rckts.get(cur).getY(), -Math.PI/4, false, 2, 0, 0, 15, 3));
							flames.add(new Flame(smoke, rckts.get(cur).getX(), rckts.get(cur).getY(), -Math.PI/4, true, 2, 0, 0, 15, 3));

						}
						// break ends the enemy scan, so a rocket explodes at most once.
						rckts.remove(cur);
						cur--;
						break;
					}
				}
				cur++;
			}
			cur = 0;
			// checks player and enemy weapon collision
			for (i = 0; i < enemyProj.size(); i++)
				if (playerHitB.intersects(enemyProj.get(cur).getHitB())) {
					// At most one enemy projectile hits the player per tick, because the loop
					// stops after the first removal.
					player.doDamage(enemyProj.get(cur).getDam());
					enemyProj.remove(cur);
					cur--;
					break;
				}
				else
					cur++;
			cur = 0;
			// checks projectile and enemy collision
			if (enemies.size() > 0) {
				// Each projectile damages only the first enemy it overlaps and is removed at once.
				// cur is adjusted the same way as in the rocket loop.
				for (i = 0; i < projectiles.size(); i++) {
					for (int j = 0; j < enemies.size(); j++) {
						if (enemies.get(j).getHitB().intersects(projectiles.get(cur).getHitB())) {
							enemies.get(j).doDamage(projectiles.get(cur).getDam());
							projectiles.remove(cur);
							cur--;
							break;
						}
					}
					cur++;
				}
				// for each enemy, checks if it intersects the player
				for (i = 0; i < enemies.size(); i++)
					if (enemies.get(i).getHitB().intersects(playerHitB)) {
						// then do damage to player
						player.doDamage(enemies.get(i).getDamage());
						// Knockback pushes the world away from the touching enemy: 8 px per tick,
						// or 16 for LizardMan. handleInput() then decays it by 1 per tick, so -8
						// takes 8 ticks to return to 0.
						if (enemies.get(i).getHitB().x > 300) {
							if(enemies.get(i) instanceof LizardMan){
								velMult = -16;
							}
							else{
								velMult = -8;
							}
						} else {
							if(enemies.get(i) instanceof LizardMan){
								velMult = 16;
							}
							else{
								velMult = 8;
							}
						}
					}
			}
			
			// checkDead() runs before move(), so a removed enemy or projectile is not moved again
			// on this tick.
			checkDead();
			move();
			// velMult is a double. The compound assignment narrows the sum back to int.
			score += velMult;
		} else {
			// The fade-in gains .002 per tick, about 500 ticks to full. The last step starts below
			// .998, so the alpha stays within Color's 0 to 1 range.
			if (deadTransparency < .998f)
				deadTransparency += .002f;
		}

		
	}

	/*
	 * draw(): draws sky, player, and flashlight effect
	 * @param screen Graphics2D g is the graphics drawer
	 * @return notheing
	 */
	@Override
	public void draw(Graphics2D screen) {
		int i = 0;
		// g is the graphics handling all objects except the sky and the Game Over
		// overlay
		BufferedImage firstLayer = new BufferedImage(640,
				480, BufferedImage.TYPE_4BYTE_ABGR);

		// Everything except the sky goes onto an off-screen 640×480 layer. The sky is drawn
		// straight to the screen first, and the layer is drawn over it so the sky stays behind.
		if (!dead) {
			Graphics2D g = (Graphics2D) firstLayer.getGraphics();
			g.setFont(screen.getFont());
			g.setColor(Color.BLACK);
			
			// Drawing order sets depth. Chests go under the ground, and the player goes over
			// projectiles and flames.
			for(i = 0; i < chests.size(); i++)
				chests.get(i).draw(g);
			//draws ground layer
			ground.draw(g);
			//each fire is drawn with its tree
			for (i = 0; i < fires.size(); i++) {
				fires.get(i).draw(g);
			}
			// each enemy is painted, but isn't if it is not in viewing window
			for (i = 0; i < enemies.size(); i++) {
				// Enemies outside x -50 to 1040 are updated but not drawn.
				if (enemies.get(i).getX() > -50
						&& enemies.get(i).getX() < 1040)
					enemies.get(i).draw(g);
			}

			// all projectiles and flames are drawn
			for (i = 0; i < projectiles.size(); i++)
				projectiles.get(i).draw(g);
			for(i = 0; i < rckts.size(); i++)
				rckts.get(i).draw(g);
			for(i = 0; i < flames.size(); i++)
				flames.get(i).draw(g);
			for (i = 0; i < enemyProj.size(); i++)
				enemyProj.get(i).draw(g);
			
			player.draw(g);
			sky.draw(screen);

			// draws this to the main graphics handler
			screen.drawImage(firstLayer, null, 0, 0);

			screen.setColor(new Color(.8f, .4f, 0f, .05f));
			for (Campfire fire : fires) {
				// Three rings are drawn around each fire: a filled radius 38, then 75 and 150
				// stroked 75 px wide. Their alphas follow fireTrans*, so the glow appears as night
				// falls.
				screen.setColor(new Color(.8f, .05f, 0f, fireTrans));
				fillCircle(screen, fire.getX() + 4, fire.getY() + 24, 38);
				screen.setColor(new Color(.8f, .2f, 0f, fireTrans2));
				drawCircle(screen, fire.getX() + 4, fire.getY() + 24, 75);
				screen.setColor(new Color(.8f, .4f, 0f, fireTrans3));
				drawCircle(screen, fire.getX() + 4, fire.getY() + 24, 150);
			}
			// draws the inventory background
			Graphics2D ggg = (Graphics2D) screen.create();
			// Centers the quick-inventory bar horizontally, with its bottom 26 px above the screen
			// bottom.
			ggg.translate(320 - qinventory.getWidth() / 2,
					480 - qinventory.getHeight() - 26);
			ggg.drawImage(qinventory, 0, 0, null);
			ggg.dispose();

			// puts the weapons into the inventory
			for (i = 0; i < slots.size(); i++) {
				ggg = (Graphics2D) screen.create();
				// Slot icons start 18 px into the bar and sit 33 px apart. Each icon is scaled to
				// 22 px wide, e.g. a 44 px image by 0.5.
				ggg.translate(320 - qinventory.getWidth() / 2
						+ 18 + 33 * i, 480 - qinventory.getHeight());
				double scl = 22 / ((double) slots.get(i).getImage().getWidth());
				ggg.scale(scl, scl);
				ggg.drawImage(slots.get(i).getImage(), null, 0, 0);
				ggg.dispose();
			}

			// draws weapon
			slots.get(curSlot).draw(screen);
			//draws score
			screen.drawString("SCORE : " + score, 280, 20);
			//draws out of fires message if needed 
			if(showFireMessage>0){
				// showFireMessage starts at 90 and counts down once per drawn frame. From 90 to 71
				// the text fades in by .05 per frame up to about .9. From 70 to 30 it holds, and
				// below 30 it fades out toward .09.
				if(showFireMessage>70){
					if(fireTransM < .90f)
						fireTransM+=.05f;
				}
				if(showFireMessage <30){
					if(fireTransM > .09f)
						fireTransM-=.05f;
				}
				screen.setColor(new Color(1f, 1f, 1f, fireTransM));
				screen.drawString("OUT OF CAMPFIRES", 240, 80);
				showFireMessage--;
			}
			else{
				// Resets so the next message fades in from nearly invisible.
				fireTransM = .01f;
			}
		} else {
			screen.setColor(new Color(0f, 0f, 0f, deadTransparency));
			screen.fillRect(0, 0, 640, 480);
			screen.setColor(new Color(1f, 1f, 1f, deadTransparency));
			screen.setFont(screen.getFont().deriveFont(40f));
			screen.drawString("YOU DIED", 250, 160);
			screen.setFont(screen.getFont().deriveFont(28f));
			screen.drawString("Score: "+score, 250, 200);
			// Hovering this area turns MAIN MENU red, and a press while hovering leaves the play
			// state.
			if(Input.getMouseX() > 250 && Input.getMouseX() < 420
					&& Input.getMouseY() > 300 && Input.getMouseY() < 340){
				screen.setColor(new Color(1f, 0f, 0f, deadTransparency));
				if (Input.mousePressed()) {
					gm.setState(gm.MENUSTATE);
				}
			}
			screen.drawString("MAIN MENU", 250, 300);
		}
	}

	/*
	 * init(): called at the start of the game, creates new player and sky class
	 * and loads any images neccessary
	 * @param none 
	 * @return notheing
	 */
	@Override
	public void init() {
		player = new Player();
		sky = new Sky();
		ground = new Ground();
		BufferedReader in = null;
		FileReader reader = null;
		try {
			// Scores live in the user's home folder, one "score name" entry per line. checkDead()
			// parses the number before the first space.
			reader = new FileReader(System.getProperty("user.home") + File.separator + "highscores.txt");
			in = new BufferedReader(reader);
			// Exactly five lines are read, which is the size of the high-score list.
			for(int i = 0; i < 5; i++)
				try {
					highScores.add(in.readLine());
				} catch (IOException e) {
					e.printStackTrace();
				}
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			// With no file, five default entries keep the list at five, so the insertion in
			// checkDead() works the same way.
			e.printStackTrace();
			highScores.add("100000 Avery");
			highScores.add("7000 Blake");
			highScores.add("5000 Casey");
			highScores.add("4000 Dana");
			highScores.add("100 Quill");
		}
		
		BufferedImage shotSpr = null;
		BufferedImage revolv = null;
		BufferedImage snip = null;
		BufferedImage assa = null;
		BufferedImage space = null;
		BufferedImage flamethrow = null;
		BufferedImage laserProjG = null;
		BufferedImage rocketL = null;
		// loads in each of the images
		try {
			chest = ImageIO.read(getClass().getResourceAsStream("/chest2.png"));
			bullet = ImageIO.read(getClass().getResourceAsStream("/bullet.png"));
			smoke = ImageIO.read(getClass().getResourceAsStream("/smoke.png"));
			flame = ImageIO.read(getClass().getResourceAsStream("/flame.png"));
				flame2 = ImageIO.read(getClass().getResourceAsStream("/flame2.png"));
				flame3 = ImageIO.read(getClass().getResourceAsStream("/flame3.png"));
				flamethrow = ImageIO.read(getClass().getResourceAsStream("/flamethrower.png"));
			qinventory = ImageIO.read(getClass().getResourceAsStream(
					"/quickInventory.png"));
			shotSpr = ImageIO.read(getClass().getResourceAsStream("/shotgun.png"));
			revolv = ImageIO.read(getClass().getResourceAsStream("/revolver.png"));
			snip = ImageIO.read(getClass().getResourceAsStream("/sniper.png"));
			assa = ImageIO.read(getClass().getResourceAsStream("/assault.png"));
			space = ImageIO.read(getClass().getResourceAsStream("/spaceGun.png"));
			rocketL = ImageIO.read(getClass().getResourceAsStream("/rocketLauncher.png"));
			rocket = ImageIO.read(getClass().getResourceAsStream("/rocket.png"));
			laserProjG = ImageIO.read(getClass().getResourceAsStream("/laserProjG.png"));
			zombieSheet = ImageIO.read(getClass().getResourceAsStream("/zombieWalk.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		//creates the different weapons
		if(name.equals("tuck tuck tuck")){
			// The Weapon type string ("one", "oneT", "trip", "sext", "flame", "flameBoom", "boom")
			// selects the firing branch in handleInput().
			shotgun = new Weapon(shotSpr, bullet, 40, 30, 7, 40, 20, "sext");
		}
		else{
			shotgun = new Weapon(shotSpr, bullet, 5, 50, 15, 15, 12, "trip");
		}
		revolver = new Weapon(revolv, bullet, 6, 30, 5, 25, 18, "one");
		sniper = new Weapon(snip, bullet, 12, 40, 15, 70, 22, "one");
		assault = new Weapon(assa, bullet, 45, 30, 2, 20, 18, "one");
		spaceGun = new Weapon(space, laserProjG, 40, 20, 5, 20, 40, "oneT");
		flamethrower = new Weapon(flamethrow, flame, 100, 100,  1, 5, 5, "flame");
		rocketLauncher =  new Weapon(rocketL, rocket, 6, 90, 20, 100, 14, "boom");
		//special names
		if(name.equals("flamez")){
			// The entered name can change the starting weapon and the starting score. Every branch
			// adds exactly one weapon, so slots.get(curSlot) below always has slot 0.
			slots.add(flamethrower);
			score = -10000000;
		}
		else if(name.equals("Men at Work")){
			slots.add(new Weapon(flamethrow, rocket, 100, 100,  1, 5, 10, "flameBoom"));
		}
		else if(name.equals("Ellis")){
			slots.add(new Weapon(rocketL, rocket, 20, 30,  8, 150, 18, "boom"));
		}
		else{
			slots.add(revolver);
		}

		// Chests sit 3000 world units apart. Each gives one weapon, so with the starting weapon
		// there are at most 7 slots, matching keys One to Seven.
		chests.add(new Chest(chest, 3000, shotgun, 20));
		chests.add(new Chest(chest, 6000, sniper, 150));
		chests.add(new Chest(chest, 9000, rocketLauncher, 175));
		chests.add(new Chest(chest, 12000, spaceGun, 250));
		chests.add(new Chest(chest, 15000, assault, 275));
		chests.add(new Chest(chest, 18000, flamethrower, 400));
		
		// spawnTime 0 spawns a batch every 2 ticks until the first step at tick 400 sets it to 30.
		if(name.equals("Hello World!"))
			spawnTime = 0;
		//default player weapon
		player.setWep(slots.get(curSlot));
	}
	/*
	 * addProj(Projectile proj): used by enemy projectiles to add them to the
	 * arraylist so they can be updated
	 * @param Projectile proj is the projectile being added to the enemy projectiles
	 * @return notheing
	 */
	public void addProj(Projectile proj) {
		// adds in a projectile to the arraylist
		enemyProj.add(proj);
	}
	public void addFlame(Flame proj) {
		// adds in a flame to the arraylist
		flames.add(proj);
	}

	/*
	 * drawCircle(Graphics2D g, int x, int y, int rad): used to draw a circle
	 * 
	 * @param g takes in a graphics 2D object
	 * 
	 * @param x, the x coordinate of the center of the oval
	 * 
	 * @param y, the y coordinate of the center of the oval
	 * 
	 * @param rad, half of the width of the oval
	 */
	public void drawCircle(Graphics2D g, int x, int y, int rad) {
		// draws a thick outlined oval - same as a circle with width = height
		g.setStroke(new BasicStroke(75f));
		// The 75 px stroke spreads the outline 37.5 px on each side of the radius. The stroke is
		// left set on g afterwards.
		g.drawOval(x - rad, y - rad, 2 * rad, 2 * rad);
	}

	/*
	 * fillCircle(Graphics2D g, int x, int y, int rad): used to fill in a circle
	 * 
	 * @param g takes in a graphics 2D object
	 * 
	 * @param x, the x coordinate of the center of the oval
	 * 
	 * @param y, the y coordinate of the center of the oval
	 * 
	 * @param rad, half of the width of the oval
	 */
	public void fillCircle(Graphics2D g, int x, int y, int rad) {
		// fills an oval - same as a circle with width = height
		g.fillOval(x - rad, y - rad, 2 * rad, 2 * rad);
	}

	/*
	 * updateLightLevels(BufferedImage img, float light): changes the light
	 * levels that are displayed in the image
	 * 
	 * @param image image to be processed
	 * 
	 * @param light used to define how much darker the image should become
	 * 
	 * @return image image that has been darkened
	 */
	public static BufferedImage updateLightLevels(BufferedImage img, float light) {
		// Works on a copy in a new ABGR buffer, so the passed image is not changed.
		BufferedImage brightnessBuffer = new BufferedImage(img.getWidth(),
				img.getHeight(), BufferedImage.TYPE_4BYTE_ABGR);
		brightnessBuffer.getGraphics().drawImage(img, 0, 0, null);

		// Loops through each pixel
		int rgb, alpha;
		Color rgbColor;
		float[] hsbCol;
		int rgbNew;
		for (int i = 0; i < brightnessBuffer.getWidth(); i++) {
			for (int y = 0; y < brightnessBuffer.getHeight(); y++) {
				rgb = brightnessBuffer.getRGB(i, y);

				// Get Alpha
				alpha = (rgb >> 24) & 0xFF;

				// Fully transparent pixels are skipped.
				if (alpha != 0) {
					// convert the rgb to hsb
					rgbColor = new Color(rgb);
					// Lowers HSB brightness by light, with a floor of .01. For example, .5 with
					// light .3 gives .2, and .2 with light .3 gives .01.
					hsbCol = Color.RGBtoHSB(rgbColor.getRed(),
							rgbColor.getGreen(), rgbColor.getBlue(), null);
					// lowers the brightness by light, keeping at least .01
					if (hsbCol[2] <= light)
						hsbCol[2] -= (hsbCol[2]) - .01f;
					else
						hsbCol[2] -= light;
					// changed hsb color to rgb
					rgbNew = Color.HSBtoRGB(hsbCol[0], hsbCol[1], hsbCol[2]);
					brightnessBuffer.setRGB(i, y, rgbNew);
				}
			}
		}
		return brightnessBuffer;
	}
	/*
	 * checkDead(): checks whether the player has died, and removes dead
	 * enemies and expired projectiles, flames and rockets.
	 * 
	 * @parma none
	 * 
	 * @return none
	 */
	public void checkDead() {

		//check player hp
		if(player.getHealth() <= 0){
			// Set once. After this, update() stops calling checkDead(), so the score file is
			// written only at death.
			dead = true;
			for(int p = 0; p < highScores.size(); p++){
				// The new score goes before the first entry it strictly beats, and the last entry
				// is dropped, so the list stays at five. A tie does not displace an entry.
				if(score > Integer.parseInt(highScores.get(p).substring(0,highScores.get(p).indexOf(" "))))
				{
					highScores.add(p, score+" "+name);
					highScores.remove(highScores.size()-1);
					break;
				}
			}
			//writes out the high scores
			FileWriter writer;
			try {
				// Rewrites the whole file with the current five entries, one per line.
				writer = new FileWriter(System.getProperty("user.home") + File.separator + "highscores.txt");
				for(int ii = 0; ii<highScores.size(); ii++){
					writer.write(highScores.get(ii)+"\n");
				}
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// makes use of cur for proper index
		int cur = 0;
		// Enemy died - remove from enemey arraylist
		for (int i = 0; i < enemies.size(); i++) {
			// Enemies killed or left more than 2000 px off the left edge are removed, and both
			// cases add their score.
			if (enemies.get(i).getHealth() <= 0
					|| enemies.get(i).getX() < -2000) {
				score+=enemies.get(i).getScore();
				enemies.remove(i);
				cur--;
			}
			cur++;
		}
		cur = 0;
		// removes projectiles that have moved too far
		int size = projectiles.size();
		for (int i = 0; i < size; i++) {
			// The size is fixed before the loop, and cur-- after a removal keeps cur on the
			// element that moved into the freed slot. Player projectiles expire after 600 ticks of
			// life or when they leave the screen vertically (y outside 0 to 480).
			if (projectiles.get(cur).getLifeSpan() > 600
					|| projectiles.get(cur).getY() < 0
					|| projectiles.get(cur).getY() > 480) {
				projectiles.remove(cur);
				cur--;
			}
			cur++;
		}
		cur = 0;
		// removes enemy projectiles that have moved too far
		size = enemyProj.size();
		for (int i = 0; i < size; i++) {
			// Enemy projectiles expire after 300 ticks of life.
			if (enemyProj.get(cur).getLifeSpan() > 300) {
				enemyProj.remove(cur);
				cur--;
			}
			cur++;
		}
		cur = 0;
		//removes any flames that have moved too far
		size = flames.size();
		for (int i = 0; i < size; i++) {
			// Each flame lasts 10 ticks past its own fade time.
			if (flames.get(cur).getLifeSpan() > flames.get(cur).getFadeT()+10) {
				flames.remove(cur);
				cur--;
			}
			cur++;
		}
		cur = 0;
		//removes any rockets that have moved too far
		size = rckts.size();
		for (int i = 0; i < size; i++) {
			// Rockets that hit nothing expire after 100 ticks.
			if (rckts.get(cur).getLifeSpan() > 100) {
				rckts.remove(cur);
				cur--;
			}
			cur++;
		}
	}
	/*
	 * spawnEnemies(): randomly spawns enemies off screen to the left and right
	 * 
	 * @parma none
	 * 
	 * @return none
	 */
	public void spawnEnemies() {
		Random rand = new Random();
		//default monster power
		int damage = 20, health = 200;
		//power increases with score
		if(score > 90000){
			// Above 90000 score, only LizardMan uses the stronger damage and health.
			damage = 60; health = 500;
		}
		// nextInt(1) is always 0, so every batch has at least one Fighter. Left spawns get x from
		// -600 to -201, right spawns x from 800 to 1199.
		if (rand.nextInt(1) == 0) {
			if (rand.nextInt(2) == 0)
				enemies.add(new Fighter(zombieSheet, 3, rand.nextInt(400)
						- 600, 5));
			else
				enemies.add(new Fighter(zombieSheet, 3, rand
						.nextInt(400) + 800, 5));
		}
		if (rand.nextInt(2) == 0) {
			if (rand.nextInt(2) == 0)
				enemies.add(new Fighter(zombieSheet, 3, rand.nextInt(400)
						- 600, 5));
			else
				enemies.add(new Fighter(zombieSheet, 3, rand
						.nextInt(400) + 800, 5));
		}
		if (rand.nextInt(3) == 0) {
			if (rand.nextInt(2) == 0)
				enemies.add(new Fighter(zombieSheet, 3, rand.nextInt(400)
						- 600, 5));
			else
				enemies.add(new Fighter(zombieSheet, 3, rand
						.nextInt(400) + 800, 5));
		}
		if (rand.nextInt(2) == 0) {
			if (rand.nextInt(2) == 0)
				enemies.add(new Reaper(this, rand.nextInt(400)
						- 600, 15));
			else
				enemies.add(new Reaper(this, rand
						.nextInt(400) + 800, 15));
		}
		if (rand.nextInt(4) == 0) {
			if (rand.nextInt(2) == 0)
				enemies
						.add(new Reaper(this, rand.nextInt(400) - 600, 15));
			else
				enemies.add(new Reaper(this, rand
						.nextInt(400) + 800, 15));
		}
		if (rand.nextInt(2) == 0) {
			// Skeleton snipers only appear on the right, from x 800 to 1199.
			enemies.add(new SkelSniper(rand.nextInt(400) + 800, 30, this,
					bullet));
		}
		if (rand.nextInt(6) == 0) {
			enemies.add(new SkelSniper(rand.nextInt(400) + 800, 30, this,
					bullet));
		}
		//last level enemy - lizard man
		if (rand.nextInt(2) == 0&&score > 3000) {
			// LizardMan appears only above 3000 score, on the right from x 700 to 1099.
			enemies.add(new LizardMan(rand.nextInt(400) + 700, damage, health));
		}
		// The second LizardMan has a 1/5 × 1/2 = 1/10 chance per batch.
		if (rand.nextInt(5) == 0&&score > 3000) {
			if(rand.nextInt(2) == 0)
				enemies.add(new LizardMan(rand.nextInt(400) + 700, damage, health));
		}
	}

	public void move() {
		int i = 0;
		// Ground, clouds, fires and enemies take +velMult. Projectiles, chests, flames and rockets
		// take -velMult, so each class's method expects its own sign.
		ground.move((int) velMult);
		sky.moveClouds((int) velMult);
		for (i = 0; i < fires.size(); i++) {
			fires.get(i).move((int) velMult);
		}
		for (int e = 0; e < enemies.size(); e++) {
			enemies.get(e).move((int) velMult);
		}
		for (i = 0; i < projectiles.size(); i++)
			projectiles.get(i).updateX((int) -velMult);
		for(i = 0; i < chests.size(); i++)
			chests.get(i).move((int) -velMult);
		for (i = 0; i < enemyProj.size(); i++)
			enemyProj.get(i).updateX((int) -velMult);
		for (i = 0; i < flames.size(); i++)
			flames.get(i).updateX((int) -velMult);
		for (i = 0; i < rckts.size(); i++)
			rckts.get(i).updateX((int) -velMult);
	}
	
	/*
	 * handleInput(): handles mouse input movement and mouse clicked
	 * @param none
	 * @return notheing
	 */
	@Override
	public void handleInput() {
		// used to move the player
		if (Input.isPressed(Input.D)) {
			// Each held key changes speed by 1 per tick. D ramps up to 5 and A down to -5. With no
			// key, speed returns toward 0 by 1 per tick, which also decays knockback.
			if (velMult < 5)
				velMult += 1;
			else if (velMult > 5)
				velMult -= 1;
		} else if (Input.isPressed(Input.A)) {
			if (velMult > -5)
				velMult -= 1;
			else if (velMult < -5)
				velMult += 1;
		} else if (velMult > 0) {
			velMult -= 1;
		} else if (velMult < 0)
			velMult += 1;

		// if the mouse is clicked and it is a single shot weapon that is ready
		// to fire
		if (Input.mouseClicked() || Input.mousePressed()) {
			// get playe bullet origin
			bulletOrigin = player.getBulletOrigin();
			// Every branch checks readyToFire(), so holding the button fires only as fast as the
			// weapon allows. The type strings are distinct, so at most one branch runs per tick.
			if (slots.get(curSlot).getType().equalsIgnoreCase("one") && slots.get(curSlot).readyToFire()) {
				//special flipping bullet for revolver
				if (slots.get(curSlot) == revolver) {
					projectiles.add(new Projectile(slots.get(curSlot).getProj(), slots
						.get(curSlot).getDamage(), (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY() + 0, -player.getTheta() - Math.PI/2, slots
							.get(curSlot).getSpeed(), player.getDirection(), false));
				}
				//otherwise
				else {
					projectiles.add(new Projectile(slots.get(curSlot).getProj(), slots
							.get(curSlot).getDamage(), (int) bulletOrigin.getX(),
							(int) bulletOrigin.getY() + 6, -player.getTheta() - Math.PI/2, slots
								.get(curSlot).getSpeed(), player.getDirection(), false));
				}
				// then fire
				slots.get(curSlot).fire();
			}
			if (slots.get(curSlot).getType().equalsIgnoreCase("oneT")&& slots.get(curSlot).readyToFire()) {
				projectiles.add(new Projectile(slots.get(curSlot).getProj(), slots
						.get(curSlot).getDamage(), (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY() + 6, -player.getTheta() - Math.PI/2, slots
								.get(curSlot).getSpeed(), player.getDirection(), true));
				// then fire
				slots.get(curSlot).fire();
			}
			//checks for trip fire
			else if (slots.get(curSlot).getType().equalsIgnoreCase("trip") && slots.get(curSlot).readyToFire()) {
				// Three bullets at 0 and ±π/16 (about 11°), with fixed damage 20 and speed 12
				// instead of the weapon's own values.
				projectiles.add(new Projectile(bullet, 20, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2, 12, player.getDirection(), false));
				projectiles.add(new Projectile(bullet, 20, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2 + Math.PI/16, 12, player.getDirection(), false));
				projectiles.add(new Projectile(bullet, 20, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2 - Math.PI/16, 12, player.getDirection(), false));
				// then fire
				slots.get(curSlot).fire();
			}
			//checks for sext fire
			else if (slots.get(curSlot).getType().equalsIgnoreCase("sext") && slots.get(curSlot).readyToFire()) {
				// Six bullets: two at 0, two at ±π/16 and two at ±π/32.
				projectiles.add(new Projectile(bullet, 20, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2, 12, player.getDirection(), false));
				projectiles.add(new Projectile(bullet, 20, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2 + Math.PI/16, 12, player.getDirection(), false));
				projectiles.add(new Projectile(bullet, 20, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2 - Math.PI/16, 12, player.getDirection(), false));
				
				projectiles.add(new Projectile(bullet, 20, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2, 12, player.getDirection(), false));
				projectiles.add(new Projectile(bullet, 20, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2 + Math.PI/32, 12, player.getDirection(), false));
				projectiles.add(new Projectile(bullet, 20, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2 - Math.PI/32, 12, player.getDirection(), false));
				// then fire
				slots.get(curSlot).fire();
			}
			//for flamethrower 
			else if(slots.get(curSlot).getType().equalsIgnoreCase("flame") && slots.get(curSlot).readyToFire()){
				//if you're moving foward, flame increases in velocity
				int vel = 0;
				// When facing the direction given by getDirection(), scroll speed adds to flame
				// speed. Otherwise it subtracts, e.g. 7 + 5 = 12 versus 7 - 5 = 2.
				if(player.getDirection())
					vel = 7+ (int)velMult;
				else
					vel = 7-(int)velMult;
				flames.add(new Flame(flame, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2,player.getDirection(), 7, vel, 3, 30, 1.5));
				flames.add(new Flame(flame2, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2,player.getDirection(), 7, vel, 3, 30,1.5));
				flames.add(new Flame(flame3, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2,player.getDirection(), 7, vel, 3, 30, 1.5));
				flames.add(new Flame(flame, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2,player.getDirection(), 7, vel, 3, 30,1.5));
				flames.add(new Flame(flame2, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2,player.getDirection(), 7, vel, 3, 30,1.5));
				flames.add(new Flame(flame3, (int) bulletOrigin.getX(),
						(int) bulletOrigin.getY(), -player.getTheta() - Math.PI/2,player.getDirection(), 7, vel, 3, 30, 1.5));
			}
			else if(slots.get(curSlot).getType().equalsIgnoreCase("flameBoom") && slots.get(curSlot).readyToFire()){
				// Seven rockets: one straight and six offset by a random amount up to 1/8 rad
				// (about 7°) on either side.
				rckts.add(new Rocket(slots.get(curSlot).getProj(), flame,
						slots.get(curSlot).getDamage(),
						(int) bulletOrigin.getX(),
						(int) bulletOrigin.getY() + 6,
						-player.getTheta() - Math.PI/2,
						slots.get(curSlot).getSpeed(), player
								.getDirection(),this));
				
				rckts.add(new Rocket(slots.get(curSlot).getProj(), flame,
						slots.get(curSlot).getDamage(),
						(int) bulletOrigin.getX(),
						(int) bulletOrigin.getY() + 6,
						-player.getTheta() - Math.PI/2+Math.random()/8,
						slots.get(curSlot).getSpeed(), player
								.getDirection(),this));
				rckts.add(new Rocket(slots.get(curSlot).getProj(), flame,
						slots.get(curSlot).getDamage(),
						(int) bulletOrigin.getX(),
						(int) bulletOrigin.getY() + 6,
						-player.getTheta() - Math.PI/2 -Math.random()/8,
						slots.get(curSlot).getSpeed(), player
								.getDirection(),this));
				rckts.add(new Rocket(slots.get(curSlot).getProj(), flame,
						slots.get(curSlot).getDamage(),
						(int) bulletOrigin.getX(),
						(int) bulletOrigin.getY() + 6,
						-player.getTheta() - Math.PI/2+Math.random()/8,
						slots.get(curSlot).getSpeed(), player
								.getDirection(),this));
				rckts.add(new Rocket(slots.get(curSlot).getProj(), flame,
						slots.get(curSlot).getDamage(),
						(int) bulletOrigin.getX(),
						(int) bulletOrigin.getY() + 6,
						-player.getTheta() - Math.PI/2 -Math.random()/8,
						slots.get(curSlot).getSpeed(), player
								.getDirection(),this));
				rckts.add(new Rocket(slots.get(curSlot).getProj(), flame,
						slots.get(curSlot).getDamage(),
						(int) bulletOrigin.getX(),
						(int) bulletOrigin.getY() + 6,
						-player.getTheta() - Math.PI/2+Math.random()/8,
						slots.get(curSlot).getSpeed(), player
						.getDirection(),this));
				rckts.add(new Rocket(slots.get(curSlot).getProj(), flame,
						slots.get(curSlot).getDamage(),
						(int) bulletOrigin.getX(),
						(int) bulletOrigin.getY() + 6,
						-player.getTheta() - Math.PI/2 -Math.random()/8,
						slots.get(curSlot).getSpeed(), player
						.getDirection(),this));
				slots.get(curSlot).fire();
			}
			else if(slots.get(curSlot).getType().equalsIgnoreCase("boom") && slots.get(curSlot).readyToFire()){
				// The last Rocket argument passes this state to each rocket.
				rckts.add(new Rocket(slots.get(curSlot).getProj(), flame,
						slots.get(curSlot).getDamage(),
						(int) bulletOrigin.getX(),
						(int) bulletOrigin.getY() + 6,
						-player.getTheta() - Math.PI/2,
						slots.get(curSlot).getSpeed(), player
								.getDirection(),this));
				slots.get(curSlot).fire();
			}
		}
		// allows it to be pressed only once every few ticks
		if (Input.isPressed(Input.I) && timePressedI - time < -5) {
			// Toggles on a fresh press only, using the 5-tick debounce.
			showInventory = !showInventory;
			timePressedI = time;
		}

		// if reload is active
		if (Input.isPressed(Input.R)) {
			// if not already full
			if (slots.get(curSlot).isNotFull()) {
				// set reloading
				slots.get(curSlot).setReloading();
			}
		}
		
		if (Input.isPressed(Input.Q)) {
			// Holding Q while overlapping a chest keeps it unlocking. Stepping away or releasing Q
			// resets every chest's unlocking.
			for(int i = 0; i < chests.size(); i++){
				if(chests.get(i).getHitB().intersects(playerHitB))
					chests.get(i).unlocking(true);
				else
					chests.get(i).unlocking(false);
				// An opened chest adds its weapon to the next slot and is removed, so it cannot be
				// opened twice.
				if(chests.get(i).unlocked()){
					slots.add(chests.get(i).getWeapon());
					chests.remove(i);
				}
			}
		}
		else{
			for(int i = 0; i < chests.size(); i++){
				chests.get(i).unlocking(false);
			}
		}

		// if campFire is to be placed
		if (Input.isPressed(Input.W)) {
			if(numFires > 0){
				// if enough time has passe
				if (timePressedW - time < -5) {
					// A fire is placed at screen x 320, under the player. There are at most
					// numFires (5) fires, with a 5-tick debounce. Pressing W with none left shows
					// the message for 90 frames.
					fires.add(new Campfire(320));
					numFires--;
					timePressedW = time;
				}
			}
			else
				showFireMessage = 90;
		}

		//changes selected inventory slot
		if (Input.isPressed(Input.One)) {
			curSlot = 0;
			player.setWep(slots.get(curSlot));
		}
		// A slot key works only when that slot exists, so curSlot stays a valid index.
		if (Input.isPressed(Input.Two) && slots.size() >= 2) {
			curSlot = 1;
			player.setWep(slots.get(curSlot));
		}
		if (Input.isPressed(Input.Three) && slots.size() >= 3) {
			curSlot = 2;
			player.setWep(slots.get(curSlot));
		}
		if (Input.isPressed(Input.Four) && slots.size() >= 4) {
			curSlot = 3;
			player.setWep(slots.get(curSlot));
		}
		if (Input.isPressed(Input.Five) && slots.size() >= 5) {
			curSlot = 4;
			player.setWep(slots.get(curSlot));
		}
		if (Input.isPressed(Input.Six) && slots.size() >= 6) {
			curSlot = 5;
			player.setWep(slots.get(curSlot));
		}
		if (Input.isPressed(Input.Seven) && slots.size() >= 7) {
			curSlot = 6;
			player.setWep(slots.get(curSlot));
		}
		if (Input.isPressed(Input.cntrl)) {
			if(name.equals("averydev"))
				velMult = 1000;
		}
		else {
			// Any speed above 100 can only come from the Ctrl branch, and it is dropped to 0 once
			// Ctrl is released. Knockback values are below 100 and are not affected.
			if(velMult >100)
				velMult = 0;
		}
		//changes player slot if player moves mouse scroller
		if(Input.scrolling()){
			// Scrolling one way goes to the next slot and wraps to 0. Scrolling the other way goes
			// to the previous slot and wraps to the last.
			if(Input.wheelScroll < 0){
				curSlot++;
				if(curSlot > slots.size()-1)
					curSlot = 0;
				player.setWep(slots.get(curSlot));
			}
			else{
				curSlot--;
				if(curSlot < 0)
					curSlot = slots.size()-1;
				player.setWep(slots.get(curSlot));
			}
		}
	}
}
