/*
 * A boss enemy that stands facing the line x = 320 minus its width until its health drops below
 * half. It then refills its health once and switches to a charging form that steps 8 px per update
 * toward that line. Each update advances the form, the animation and the AI, then builds
 * finalImage, mirrored while movingForward, and passes it through PlayState.updateLightLevels.
 * draw renders that image on the ground line y = 350 with a health bar above it.
 */
package game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

//Boss - Lizardman
// below half health, restores health and charges player
public class LizardMan implements Entity{
	private Animation anim;
	private Animation animDown;
	private Animation animWalk;
	private Animation animStand;
	
	private BufferedImage finalImage;
	
	private int x;
	private int y;
	
	private boolean movingForward = true;
	private float lightLevel = 0;
	
	/**
	 * The form only goes from 0 to 1 through the health check in update, and from 1 to 2 on the
	 * next update; it never goes back.
	 */
	private int form = 0; // 0 - standing tentative
						  // 1 -  transition
						  // 2 - charging mode
	
	private int health;
	/**
	 * Starting health, used both as the half-health threshold and as the refill amount.
	 */
	private int healthO;
	private int attack;
	
	public LizardMan(int x_, int dam, int hlth){
		health = hlth;
		healthO = hlth;
		x = x_;
		attack = dam;
		init();
	}
	
	public void draw(Graphics2D g){
		g.drawImage(finalImage,x,350-anim.getFrame().getHeight(),null);
		
		g.setColor(Color.BLACK);
		g.drawRect(x+4,350-anim.getFrame().getHeight()-10,30,5);
		
		// The colour thresholds are fixed numbers and do not scale with the starting health.
		if(health > 135){
			g.setColor(Color.GREEN);
		}else if(health > 65){
			g.setColor(Color.YELLOW);
		}else{
			g.setColor(Color.RED);
		}
		
		// Bar width is health/200 of 29 px; e.g. health 100 gives (int) 14.5 = 14 px.
		g.fillRect(x+5,	350-anim.getFrame().getHeight()-9,
				(int)((health/200.0)*29.0), 4);
	}

	public void update(float light) {
		// Example with a starting health of 300: on the first update with health below 150, health
		// goes back to 300 and animDown plays for that single update; the walk animation takes
		// over on the next update.
		if(health < healthO / 2 && form == 0){
			anim = animDown;
			form = 1;
			health = healthO;
		}else if(form == 1){
			form = 2;
			anim = animWalk;
		}
		anim.update(true);
		updateAI();
		
		lightLevel = light;
		if(movingForward){
			// Mirrors the frame when facing right; translating by −(width − 2) moves the flipped
			// pixels back into positive x, offset by 2 px.
			AffineTransform tx = AffineTransform.getScaleInstance(-1,1);
			tx.translate(-anim.getFrame().getWidth() + 2, 0);
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			finalImage = op.filter(anim.getFrame(), null);
		}else{
			finalImage = anim.getFrame();
		}
		finalImage = PlayState.updateLightLevels(finalImage,lightLevel);
		
		// Cached for getHitB.
		y = 350 - anim.getFrame().getHeight();
	}

	public void updateAI() {
		if(form == 0){
			// In form 0 the boss only turns to face the line; it moves only through move().
			if(x > 320 - anim.getFrame().getWidth()){
				movingForward = false;
			}
			else{
				movingForward = true;
			}
		}
		// Charging: it steps 8 px toward the line, and a step that lands exactly on it is pushed 8
		// px further left. With the line at 300, x = 305 alternates between 297 and 305, while x =
		// 316 goes 308, then 292, and then stays at 292.
		if(form == 2){
			if(x > 320 - anim.getFrame().getWidth()){
				x -= 8;
				movingForward = false;
				if(x-(320 - anim.getFrame().getWidth()) == 0){
					x -= 8;
				}
			}
			else if(x <= 320 - anim.getFrame().getWidth()){
				x += 8;
				movingForward = true;
				if(x- (320 - anim.getFrame().getWidth()) == 0){
					x -= 8;
				}
			}
		}
	}

	public void init() {
		BufferedImage sheet = null;
		try {
			sheet = ImageIO.read(getClass().getResource("/lizardS.png"));
		} catch (IOException e) {
		}
		
		// The sheet is cut into 8 stacked 48 px strips at full sheet width, so it must be at least
		// 384 px tall.
		int frameCount = 8;
		BufferedImage[] frames = new BufferedImage[frameCount];
		BufferedImage[] walkFrames = new BufferedImage[5];
		BufferedImage[] standFrames = new BufferedImage[1];
		BufferedImage[] downFrames = new BufferedImage[3];
		
		for(int i = 0; i<frameCount; i++){
			frames[i] = sheet.getSubimage(0, i*48, sheet.getWidth(), 48);
		}
		
		// Frame 0 is shared by the stand and down animations, frames 1–2 are used only by the down
		// animation, and frames 3–7 make up the walk.
		standFrames[0] = frames[0];
		
		walkFrames[0] = frames[3];
		walkFrames[1] = frames[4];
		walkFrames[2] = frames[5];
		walkFrames[3] = frames[6];
		walkFrames[4] = frames[7];
		
		downFrames[0] = frames[0];
		downFrames[1] = frames[1];
		downFrames[2] = frames[2];
		
		animStand = new Animation(standFrames);
		animDown = new Animation(downFrames);
		animWalk = new Animation(walkFrames);

		animStand.setDelay(100);
		animDown.setDelay(3);
		animWalk.setDelay(2);
		
		anim = animStand;
	}

	/**
	 * A positive vel moves the boss left.
	 */
	public void move(int vel) {
		x -= vel;
	}

	public int getX() {
		return x;
	}

	/**
	 * Same value as the y field, but computed from the current frame, so it is valid even before
	 * the first update.
	 */
	public int getY(){
		return 350 - anim.getFrame().getHeight();
	}
	
	public int getWidth(){
		return anim.getFrame().getWidth();
	}

	public int getHeight(){
		return anim.getFrame().getHeight();
	}

	/**
	 * The box leaves out the leftmost 8 px but keeps the right edge at x + width.
	 */
	public Rectangle getHitB() {
		return new Rectangle(x+8, y, getWidth()-8, getHeight());
	}

	public void doDamage(int dam) {
		health -= dam;
	}

	public int getHealth() {
		return health;
	}

	public int getDamage() {
		return attack;
	}

	/**
	 * A fixed score, whatever the boss's health or damage.
	 */
	public int getScore() {
		return 500;
	}

}
