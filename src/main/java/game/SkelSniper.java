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
 * Skeleton Sniper class.
 *
 */
public class SkelSniper implements Entity {

	//skeleton coords
	private int x;
	private int y;

	//sprite and projectile images
	private BufferedImage img;
	private BufferedImage finalImage;
	private BufferedImage proj;

	//damage, health, and light level
	private int damage;
	private int health;
	private float lightLevel;

	//boolean for direction
	private boolean movingForward;

	//counter for when the skeleton can fire the sniper
	private int readyToFire;
	/**
	 * Frames left during which the aiming line is hidden after a shot.
	 */
	private int fired = 0;

	private PlayState state;

	/**
	 * Constructor for the SkelSniper.
	 * 
	 * @param startX
	 */
	public SkelSniper(int startX, int dam, PlayState playState, BufferedImage projImage) {
		x = startX;
		damage = dam;
		health = 100;
		state = playState;
		proj = projImage;

		init();
	}

	/**
	 * Draws the skeleton, its aiming line and its health bar.
	 */
	@Override
	public void draw(Graphics2D g) {
		g.drawImage(finalImage, x, y, null);

		g.setColor(new Color(0.8f, 0.0f, 0.0f, 0.3f));

		if (fired == 0) {
			//draw the red rectangle for locks
			//covers from the player's x to skeleton x
			g.fillRect(320, 326, x - 320, 2);
		}

		g.setColor(Color.BLACK);
		g.drawRect(x + 4 + 20, y - 10, 30, 5);

		if (health > 75) {
			g.setColor(Color.GREEN);
		}

		else if (health > 35) {
			g.setColor(Color.YELLOW);
		}

		else {
			g.setColor(Color.RED);
		}

		// Bar width is health/100 of 29 px: 100 gives 29, 50 gives 14.
		g.fillRect(x + 20 + 5, y - 9, (int) (((double) health / 100) * 29), 4);
	}

	/**
	 * Updates the AI and the lit sprite of the skeleton.
	 */
	@Override
	public void update(float light) {
		//checks enemy AI
		updateAI();

		lightLevel = light;

		//skeleton moving forward (right)
		if (movingForward) {
			//flipped image
			AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
			// Mirrors the sprite; the +2 places it two pixels left of an exact mirror.
			tx.translate(-img.getWidth() + 2, 0);

			//filter that transforms the image
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
			finalImage = op.filter(img, null);
		}

		//skeleton moving backwards (left)
		else {
			//gets the original image
			finalImage = img;
		}

		//updates the color of the skeleton sprite depending on the light level
		finalImage = PlayState.updateLightLevels(finalImage, lightLevel);
	}

	/**
	 * Counts down to the next shot and fires at the player.
	 */
	@Override
	public void updateAI() {
		//if the skeleton is close enough to the screen
		if (x < 1040) {
			//add to ready to fire counter
			++readyToFire;
		}

		else {
			//reset the counter
			readyToFire = 0;
		}

		//counter has reached the firing point
		if (readyToFire == 150) {
			//add the skeleton sniper's projectile to the playstate (horizontal facing <-)
			//				sprite, damage, x-coord, y-cooord, angle, velocity, direction, twist
			state.addProj(
					new Projectile(proj, damage, x, y - 6 + img.getHeight() / 2, 0, 22, false, false));

			//reset the ready to fire counter
			readyToFire = 0;

			//skeleton just fired so doesn't draw the trajectory until counter runs out
			fired = 30;
		}

		//has fired
		if (fired > 0) {
			//decrements fired counter
			--fired;
		}

	}

	/**
	 * Loads the sprite and sets the starting y position.
	 */
	@Override
	public void init() {
		//checks if sprite exists
		try {
			img = ImageIO.read(getClass().getResourceAsStream("/skelSniper.png"));
		} catch (IOException e) {
			//prints the exception if not
			e.printStackTrace();
		}

		//sets y = sprite's original y-coord
		y = 350 - img.getHeight();
	}

	/**
	 * Moves the skeleton along with the screen.
	 * 
	 * @param vel 
	 */
	@Override
	public void move(int vel) {
		//moves x based on the velocity (player's following the map)
		x -= vel;
	}

	@Override
	public int getX() {
		return x;
	}

	public int getY() {
		return 350 - img.getHeight();
	}

	public int getWidth() {
		return img.getWidth();
	}

	public int getHeight() {
		return img.getHeight();
	}

	/**
	 * Returns the skeleton's hitbox.
	 * 
	 * @return skeleton's hitbox
	 */
	@Override
	public Rectangle getHitB() {
		// The hitbox starts 34 px right of the drawn x.
		return new Rectangle(x + 34, y, getWidth(), getHeight());
	}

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
		// Contact damage is a fixed 5, separate from the damage given to the shots.
		return 5;
	}

	@Override
	public int getScore() {
		return 200;
	}
}
