/*
 * Builds the player's sprite every update from a body animation frame, an arm image and the
 * current weapon's image. createArmWeaponCombo draws the weapon turned 90° below the arm into
 * armWeaponLayer, and createArmBodyCombo draws the body frame, rotates that layer by armAngle and
 * composes both into armPosLayer. update then mirrors armPosLayer when facing left and applies
 * PlayState.updateLightLevels. handleInput picks walking or standing, sets facing from the mouse's
 * x against 294, and sets armAngle from the mouse's position relative to (294, 343). setWep must
 * be called before the first update, because update reads curWep. The class also tracks health and
 * maps the weapon tip to screen coordinates.
 */
package game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Player {

	private BufferedImage sprite;
	private BufferedImage arm;
	private BufferedImage body;

	private BufferedImage armPosLayer;
	private BufferedImage armWeaponLayer;
	private BufferedImage finalPlayerImage;

	private BufferedImage armTmp;
	
	private boolean movingForward = true;
	
	/**
	 * Six slots, but init fills only STANDING and WALKING.
	 */
	Animation[] anims = new Animation[6];
	private int curAnimation = 0;

	private final int STANDING = 0;
	private final int WALKING = 1;

	/**
	 * Passed to the walk animation's update; handleInput sets it false when the walking key is
	 * opposite the mouse-chosen facing.
	 */
	private boolean direction;
	
	private Weapon curWep;
	private int health;
	private final int maxHealth = 100;
	
	private float lightLevel = 0;
	
	private double armAngle = 0;
	int ITER = 0;
	int ITER2 = 0;

	public Player() {
		init();
	}

	public void init() {
		health = maxHealth;
		BufferedImage walkAnim = null;
		BufferedImage[] bodySprites = new BufferedImage[5];
		BufferedImage[] standing = new BufferedImage[1];

		try {
			sprite = ImageIO.read(
					getClass().getResource("/playerState.png"));
			body = ImageIO.read(
					getClass().getResource("/playerBody.png"));
			arm = ImageIO.read(
					getClass().getResource("/playerArm.png"));
			walkAnim = ImageIO.read(
					getClass().getResource("/walkAnim.png"));
		} catch (IOException e) {
			e.printStackTrace();
			
		}
		
		standing[0] = body;
		
		int count = 0;
		int i = 0;
		int cumHeight = 0;
		int height = 48;
		// Cuts up to 5 frames stacked with 2 px gaps, where frames 2–4 are 50 px tall and the
		// others 48; the top edges come out at 0, 50, 100, 152 and 204. Each frame is the sprite's
		// width plus 2 px.
		while( i*sprite.getHeight() + sprite.getHeight() < walkAnim.getHeight() && i < bodySprites.length) {
			if(i > 1 && i < 5){
				height = 50;
			}else{
				height = 48;
			}
			bodySprites[count] = walkAnim.getSubimage(0, cumHeight,
					sprite.getWidth() + 2, height);
			cumHeight += bodySprites[count].getHeight()+ 2;
			i++;
			count++;
		}
		// Prints the number of frames that were cut.
		System.out.println(i);
		anims[STANDING] = new Animation(standing);
		anims[STANDING].setDelay(1000);
		anims[WALKING] = new Animation(bodySprites);
		anims[WALKING].setDelay(3);
	}

	public void update() {
		handleInput();
		anims[curAnimation].update(direction);
		createArmWeaponCombo(curWep.getImage());
		
		// Scaling by −1 and then translating by −width flips the image while keeping it in
		// positive x.
		if(!movingForward){
			AffineTransform tx = AffineTransform.getScaleInstance(-1,1);
			tx.translate(-armPosLayer.getWidth(), 0);
			AffineTransformOp op = new AffineTransformOp(tx,
					AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			finalPlayerImage = op.filter(armPosLayer, null);
		}else{
			finalPlayerImage = armPosLayer;
		}
		if(finalPlayerImage!= null)
			finalPlayerImage = PlayState.updateLightLevels(finalPlayerImage, lightLevel);
	}

	public void draw(Graphics2D g) {
		Graphics2D gg = (Graphics2D) g.create();
		// Places the sprite so its right edge sits on x = 320 and its bottom on y = 350, the same
		// ground line the boss uses. The −50 in the draw calls below cancels the 50 px downward
		// shift built into armPosLayer.
		gg.translate(320 - sprite.getWidth(), 350 - sprite.getHeight());
		if(finalPlayerImage!= null)
		if (movingForward){
			gg.drawImage(finalPlayerImage, 0, -50, null);
		}else{
			// Shifts the mirrored image left so the body stays in roughly the same place when the
			// player faces the other way.
			gg.drawImage(finalPlayerImage, -finalPlayerImage.getWidth() + sprite.getWidth() + 20,
					-50, null);
		}
		gg.dispose();

		g.setColor(Color.WHITE);
		g.drawString("HEALTH: " + health + " / " + maxHealth, 20, 20);
		
	}
	// Draws the current body frame and the rotated arm/weapon layer
	// into armPosLayer
	public void createArmBodyCombo(double theta, BufferedImage weapon) {
		// The layer is 100 px wider than the sprite and tall enough to hold the sprite plus the
		// arm layer; the 50 px translate leaves room above the body for an arm pointing up.
		armPosLayer = new BufferedImage(sprite.getWidth() + 100, sprite
				.getHeight()
				+ armWeaponLayer.getHeight(), sprite.getType());
		Graphics2D gg = armPosLayer.createGraphics();
		gg.translate(0, 50);

		// draw sprite layer
		gg.drawImage(anims[curAnimation].getFrame(), 10, 0, null);
		gg.translate(-(weapon.getHeight()/2) - arm.getWidth() / 2 + 4 + 14, 0);
		AffineTransform transMat = new AffineTransform();
		// The downward shift keeps pixels rotated above the pivot at positive y, which is all the
		// filtered image keeps; the drawImage below subtracts the same shift and then adds 18.
		transMat.translate(10, (arm.getHeight() + weapon.getHeight()) * 2);
		// Rotates about a point near the top centre of the arm layer, the shoulder.
		transMat.rotate(theta, weapon.getHeight()/2 - arm.getWidth()/2 + 2, 3);
		AffineTransformOp op = new AffineTransformOp(transMat, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		armTmp = op.filter(armWeaponLayer, null);

		gg.drawImage(armTmp, 0, -(arm.getHeight() + weapon.getHeight()) * 2 + 18, null);

		gg.dispose();
	}

	public void createArmWeaponCombo(BufferedImage weapon) {
		// TYPE_4BYTE_ABGR gives a transparent layer. It is as wide as the weapon is tall plus
		// 4, and as tall as the arm plus the weapon's length plus 2.
		armWeaponLayer = new BufferedImage(weapon.getHeight()+4, arm.getHeight()
				+ weapon.getWidth() - 12 + 14, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D gg = armWeaponLayer.createGraphics();

		gg.setColor(Color.BLACK);
		// draw weapon rotated 90 degrees
		AffineTransform weaponRot = new AffineTransform();
		// Rotating by π/2 maps (x, y) to (−y, x), and translating by the weapon's height brings
		// the result back into range. The rotated weapon is as wide as the original is tall, and
		// as tall as the original is wide.
		weaponRot.translate(weapon.getHeight(), 0);
		weaponRot.rotate(Math.PI / 2, 0, 0);
		AffineTransformOp op = new AffineTransformOp(weaponRot,
				AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		BufferedImage weaponTmp = op.filter(weapon, null);
		// The weapon starts 12 px above the bottom of the arm so the two overlap; the arm is
		// centred over the weapon, shifted 4 px left.
		gg.drawImage(weaponTmp, 0, arm.getHeight() - 12, null);
		gg.drawImage(arm, weapon.getHeight() / 2 - arm.getWidth() / 2 - 4, 0, null);
		gg.dispose();

		// Must come after armWeaponLayer is rebuilt, because createArmBodyCombo rotates that layer
		// and reads its height.
		createArmBodyCombo(armAngle, weapon);
	}

	public void setLightLevel(float light) {
		lightLevel = light;
	}
	
	public float getLightlevel(){
		return lightLevel;
	}
	// rotates the weapon tip point by the arm angle into screen coordinates
	public Point2D getBulletOrigin() {
		// The tip is 7 px right of the layer's horizontal centre on its bottom row. It is rotated
		// about (10, 18) by armAngle and mirrored around x = 15 when facing left. Then it is
		// offset by 320 − sprite width in x and 350 − sprite height in y.
		Point2D src = new Point( armWeaponLayer.getWidth() / 2 + 7,
				armWeaponLayer.getHeight() - 1);
		AffineTransform trans = new AffineTransform();
		trans.rotate(armAngle, 10, 18);
		AffineTransformOp op = new AffineTransformOp(trans, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		Point2D orig = op.getPoint2D(src, null);
		
		if(!movingForward){
			orig.setLocation(-orig.getX()+30,orig.getY());
		}
		orig.setLocation(320 - sprite.getWidth() + orig.getX(),orig.getY() 
				+ 480-130 - sprite.getHeight());		
		return orig;
	}

	public double getTheta() {
		return armAngle;
	}
	
	public boolean getDirection(){
		return movingForward;
	}
	
	public void doDamage(int dam){
		// There is no lower bound, so health can go below zero.
		health -= dam;
	}
	
	public void heal(int heal){
		// Example: health 95 healed by 10 becomes 100; a health already at or above the maximum is
		// left unchanged.
		if(health < maxHealth)
			health = Math.min(health + heal, maxHealth);
	}
	
	public int getHealth(){
		return health;
	}
	
	public void setWep(Weapon wep){
		curWep = wep;
	}
	public void handleInput() {
		
		// Animations Direction and Movement
		if (Input.isPressed(Input.D)) {
			movingForward = true;
			curAnimation = WALKING;
		}else if (Input.isPressed(Input.A)) {
			movingForward = false;
			curAnimation = WALKING;
		} 
		else {
			curAnimation = STANDING;
		}
		if (Input.isPressed(Input.ESC)) {
			System.exit(0);
		}

		// Mouse angle movement
		if (Input.getMouseX() < 294 ) {
			movingForward = false;
			if (Input.isPressed(Input.D)) {direction = false;}
			else {direction = true;}
		} else {
			movingForward = true;
			if (Input.isPressed(Input.A)) {direction = false;}
			else {direction = true;}
		}
		// when arm points right, direction is forward
		// when arm points left, direction is backward
		if (movingForward){
			// dx = mouseX − 294 and dy = mouseY − 343. Mouse at (394, 443) gives −atan(1) = −π/4;
			// mouse at (394, 243) gives π/4 − π = −3π/4, so the arm points up. If the mouse is
			// exactly on x = 294 or y = 343, the previous angle is kept.
			if (Input.getMouseX() != 294 && Input.getMouseY() != 343 
					&& Input.getMouseY() > 343) {
				armAngle = -Math.atan((double) (Input.getMouseX()-294) / 
						(Input.getMouseY()-23-320));
			}else if (Input.getMouseX() != 294 && Input.getMouseY() != 343 
					&& Input.getMouseY() < 343) {
				armAngle = -Math.atan((double) (Input.getMouseX()-294) / 
						(Input.getMouseY()-23-320));
				armAngle -= Math.PI;
			}
		}else{
			// When facing left, the sign of atan is flipped, because the finished image is
			// mirrored after the arm has been rotated.
			if (Input.getMouseX() != 294 && Input.getMouseY() != 343 
					&& Input.getMouseY() > 343) {
				armAngle = Math.atan((double) (Input.getMouseX()-294) / 
						(Input.getMouseY()-23-320));
			}else if (Input.getMouseX() != 294 && Input.getMouseY() != 343 
					&& Input.getMouseY() < 343) {
				armAngle = Math.atan((double) (Input.getMouseX()-294) / 
						(Input.getMouseY()-23-320));
				armAngle -= Math.PI;
			}
		}
	}
}
