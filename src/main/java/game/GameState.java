/*
 * Contract for one screen that GameStateManager updates and draws while current.
 */
package game;

import java.awt.Graphics2D;

public interface GameState {

	public void update();
	
	public void draw(Graphics2D g);

	public void init();
	
	public void handleInput();
}
