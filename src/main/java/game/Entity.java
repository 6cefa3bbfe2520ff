/*
 * Contract for enemies such as Fighter: per-update lighting and AI, drawing, hit box, health and
 * damage, scrolling via move, and kill score.
 */
package game;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Entity {

	public void draw (Graphics2D g);
	
	public void update(float light);
	
	public void updateAI();
	
	public void init();
	
	public int getHealth();
	
	public void doDamage(int dam);
	
	public Rectangle getHitB();
	
	public void move(int vel);
	
	public int getDamage();
	
	public int getX();
	
	public int getScore();
}
