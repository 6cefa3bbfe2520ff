package game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Generic Weapon class.
 *
 */
public class Weapon {

	//image of the weapon
	private BufferedImage img;

	//image of the projectile of the weapon
	private BufferedImage proj;

	//weapon stats
	private int clip;
	private int reload;
	private int shotTime;
	private int damage;
	String pType;

	/**
	 * Starts at 0, so the first shot is only allowed once time passes shotTime.
	 */
	private int lastShot;

	//projectile speed when fired from the weapon
	private int speed;

	//time measured in frames, and also counter for reloading
	private int time;
	private int reloadStart;
	private int curClip;

	//boolean flag for reloading
	private boolean reloading = false;
	private boolean ready = true;

	/**
	 * Constructor for the Weapon class.
	 */
	public Weapon(BufferedImage image, BufferedImage projImage, int clipSize, int reloadTime, int shotDelay, int dam,
			int speedValue, String typeName) {
		img = image;
		time = 0;
		curClip = clipSize;
		clip = clipSize;
		shotTime = shotDelay;
		damage = dam;
		pType = typeName;
		reload = reloadTime;
		speed = speedValue;
		proj = projImage;
	}

	/**
	 * Updates the all the frame counters for shooting.
	 */
	public void update() {
		++time;

		//frames passed comparison to the amount of delay until the
		//weapon has the ability to fire again
		if (time - lastShot > shotTime) {
			ready = true;
		}

		else {
			ready = false;
		}

		//disables ability to fire when the weapon is in a reloading cycle
		if (reloading) {
			ready = false;
		}

		//if the refresh period is over when the reloadStart counter started
		//change the boolean value for ability to fire to true
		if (reloading && (time - reloadStart) == reload) {
			reloading = false;
			ready = true;
			curClip = clip;
		}
	}

	/**
	 * Displays the weapon ammo count and the reloading animation.
	 */
	public void draw(Graphics2D g) {
		g.setColor(Color.WHITE);

		//different graphics behaviour with this weapon object type
		if (pType.equals("flame")) {

			Font tmp = g.getFont();
			//since the fuel container of the flame thrower never depletes
			//always print this
			g.drawString("   / " + clip, 500, 20);

			//infinite symbol
			g.setFont(new Font("Arial", Font.PLAIN, 20));
			g.drawString("\u221E", 500, 20);

			// Restores the caller's font so later text is not drawn at size 20.
			g.setFont(tmp);
		}

		//all other types will run this code
		else {
			g.drawString(curClip + " / " + clip, 500, 20);
		}

		//graphical loading animation
		if (reloading) {
			//if the reload time is evenly divisible by 4
			//no dots drawn
			if ((time - reloadStart) % 4 == 0) {
				g.drawString("RELOADING", 470, 50);
			}

			//else if the remainder is 2, then just 1 dot drawn
			else if ((time - reloadStart) % 4 == 2) {
				g.drawString("RELOADING.", 470, 50);
			}

			//else if the remainder is 3, then 2 dots drawn
			else if ((time - reloadStart) % 4 == 3) {
				g.drawString("RELOADING..", 470, 50);
			}

			//3 dots drawn
			else {
				// Remainder 1 ends up here, so the dots show none, three, one, two as the frames
				// advance.
				g.drawString("RELOADING...", 470, 50);
			}
		}
	}

	/**
	 * Boolean check for whether shooting is available or not.
	 * 
	 * @return truth
	 */
	public boolean readyToFire() {
		return ready;
	}

	/**
	 * Uses one round and starts reloading when the clip is empty.
	 */
	public void fire() {
		// Does not check readiness; callers check readyToFire() first.
		--curClip;
		lastShot = time;

		//weapon is done and needs to reload
		if (curClip == 0) {
			reloading = true;
			reloadStart = time;
			ready = false;
		}
	}

	/**
	 * Returns the image instance field.
	 * 
	 * @return instance image
	 */
	public BufferedImage getImage() {
		return img;
	}

	/**
	 * Returns the projectile type.
	 * 
	 * @return projectile type
	 */
	public String getType() {
		return pType;
	}

	/**
	 * Returns the total damage that the weapon would cause.
	 * 
	 * @return damage of weapon
	 */
	public int getDamage() {
		return damage;
	}

	/**
	 * Returns image instance variable.
	 * 
	 * @return image instance for projectile
	 */
	public BufferedImage getProj() {
		return proj;
	}

	/**
	 * Starts a reload.
	 */
	public void setReloading() {
		// Leaves ready as it is; the next update() clears it while reloading. Calling this again
		// restarts the count from the current time.
		reloading = true;
		reloadStart = time;
	}

	/**
	 * Returns true when the clip is not full.
	 * 
	 * @return truth
	 */
	public boolean isNotFull() {
		if (curClip == clip) {
			return false;
		}

		return true;
	}

	/**
	 * Returns the speed of the weapon's projectiles.
	 * 
	 * @return projectile speed
	 */
	public int getSpeed() {
		return speed;
	}
}
