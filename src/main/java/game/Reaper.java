package game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Reaper obstacle class.
 *
 */
public class Reaper implements Entity {

	//instantiates the current state of the game
	private PlayState state;

	//animation for the reaper
	private Animation anim;

	//final image to draw
	private BufferedImage finalImage;

	//image of the projectiles
	private BufferedImage proj;

	//position, damage and health fields
	private int x;
	/**
	 * Bobs between 122 and 249: the flag flips at the first value past 123 or 248.
	 */
	private int y;
	private int damage;
	/**
	 * Full health is 125; draw() scales the bar against this same number.
	 */
	private int health = 125;

	//boolean flags
	private boolean movingForward;
	private boolean movingUp = true;

	//light level of the reaper
	private float lightLevel;

	//counter in between each shot
	private int lastAttack = 0;
	
	/**
	 * Constructor for the reaper class.
	 */
	public Reaper(PlayState playState, int startX, int dam) {
		//the current state the PlayState is on
		state = playState;

		//x-coord
		x = startX;

		//y-coord
		y = 223;

		//damage
		damage = dam;

		//initializes the object variables
		init();
	}

	/**
	 * Initializes all the required components.
	 */
	@Override
	public void init() {
		//initialize a buffered image of the reaper and the reaper's projectile
		BufferedImage img = null;
		BufferedImage[] imgs = new BufferedImage[3];

		//catches io exceptions when trying to find the sprites (file not found)
		try {
			img = ImageIO.read(getClass().getResourceAsStream("/reaper.png"));
			proj = ImageIO.read(getClass().getResourceAsStream("/reaperProj2.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		//creates the animation for the Reaper sprite
		for (int i = 0; i < 3; ++i) {
			// The sheet stacks three 34x76 frames vertically; img stays null if the read failed,
			// and this line then throws.
			imgs[i] = img.getSubimage(0, i * 76, 34, 76);
		}

		//sets it as the animation object
		//sets the delay between each frame of the animation
		anim = new Animation(imgs);
		anim.setDelay(4);
	}

	/**
	 * Draws the reaper's sprite.
	 * 
	 * @param g Graphics2D object
	 */
	@Override
	public void draw(Graphics2D g) {
		//draw the reaper sprite
		g.drawImage(finalImage, x, y, null);

		//color black
		g.setColor(Color.BLACK);
		//initial health bar
		g.drawRect(x + 4, y - 10, 30, 5);

		//updates the health bar (GREEN > YELLOW > RED)
		if (health > 75) {
			g.setColor(Color.GREEN);
		}

		else if (health > 35) {
			g.setColor(Color.YELLOW);
		}

		else {
			g.setColor(Color.RED);
		}

		//draws the body of the health bar based on the reaper's current health
		g.fillRect(x + 5, y - 9, (int) (((double) health / 125) * 29), 4);

		g.setColor(Color.BLACK);
	}

	/**
	 * Updates the animation, AI and lit sprite of the reaper.
	 * 
	 * @param light
	 */
	@Override
	public void update(float light) {
		//update animations
		anim.update(true);

		//update AI
		updateAI();

		//update current level of light and add to the attack counter (variable)
		lightLevel = light;
		++lastAttack;

		//check if the reaper is moving forward or not
		if (movingForward) {
			//flip the image
			AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);

			//transforms the image by the width of the flipped side
			tx.translate(-anim.getFrame().getWidth() + 2, 0);
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);

			//filters the image using the method call
			finalImage = op.filter(anim.getFrame(), null);
		}

		//sprite is not moving forward so just get the current frame
		else {
			finalImage = anim.getFrame();
		}

		//updates the color of the reaper sprite to match the light level
		finalImage = PlayState.updateLightLevels(finalImage, lightLevel);
	}

	/**
	 * Moves the reaper toward the player, bobs it up and down and fires at the player.
	 */
	@Override
	public void updateAI() {
		//reaper is to the right of the player
		if (x > 320 - anim.getFrame().getWidth()) {
			//moving left
			x -= 1;

			//moving backwards
			movingForward = false;

			//x is equal to the approx. position of the player's x
			if (x - (320 - anim.getFrame().getWidth()) == 0) {
				// With a 34 px frame the target is 286; stepping past it leaves the reaper holding
				// at 285, where each update moves it to 286 and back, so it ends up facing right.
				x -= 1;
			}
		}

		//reaper is to the left of the player
		else if (x <= 320 - anim.getFrame().getWidth()) {
			//moving right
			x += 1;

			//moving forward
			movingForward = true;

			//x is equal to the approx. position of the player's x
			if (x - (320 - anim.getFrame().getWidth()) == 0) {
				x -= 1;
			}
		}

		//reaper is moving up
		if (movingUp) {
			y--;
		}

		//reaper is moving down
		else {
			y++;
		}

		//changes the movement of the reaper
		//when reaching the vertical bounds (top to bottom and vice versa)
		if (y < 123) {
			movingUp = false;
		}

		else if (y > 248) {
			movingUp = true;
		}

		//if the counter for the projectile has passed 60 frames
		if (lastAttack > 60) {
			//offsets between the reaper and the player
			double deltY = (y + 4) - 480 - 130 - 48 - 24;
			double deltX = 315 - x - 12;

			//calculates the angle toward the player
			double rad = Math.atan(deltY / deltX);

			//if the sprite is not moving forward
			if (!movingForward) {
				//offset of the angle when facing left
				rad += 8 * Math.PI / 10;
			}

			//sprite is moving forward
			else {
				//offset of the angle when facing right
				rad += 2 * Math.PI / 10;
			}

			//fires a projectile toward the player
			state.addProj(new Projectile(proj, damage, x + 12, y + 4, rad, 6.0, true, false));

			//reset the delay of the attacking
			lastAttack = 0;
		}
	}

	/**
	 * Moves the reaper along with the screen.
	 * 
	 * @param vel 
	 */
	@Override
	public void move(int vel) {
		x -= vel;
	}

	@Override
	public int getX() {
		return x;
	}

	public int getY() {
		// Gives a ground-level y of 350 minus the frame height, not the bobbing y used for drawing
		// and the hitbox.
		return 350 - anim.getFrame().getHeight();
	}

	public int getWidth() {
		return anim.getFrame().getWidth();
	}

	public int getHeight() {
		return anim.getFrame().getHeight();
	}

	@Override
	public Rectangle getHitB() {
		// Trims 8 px off the left of the frame.
		return new Rectangle(x + 8, y, getWidth() - 8, getHeight());
	}

	/**
	 * Reduces the reaper's health.
	 * 
	 * @param dam
	 */
	@Override
	public void doDamage(int dam) {
		health -= dam;
	}

	@Override
	public int getHealth() {
		return health;
	}

	@Override
	public int getDamage() {
		return damage;
	}

	@Override
	public int getScore() {
		return 175;
	}
}
