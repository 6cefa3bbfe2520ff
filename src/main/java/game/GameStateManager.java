/*
 * Keeps one live screen at a time in an array indexed by the state constants; setState drops the
 * old screen and constructs a new one, so every switch starts that screen fresh.
 */
package game;

import java.awt.Graphics2D;

public class GameStateManager {
	
	private GameState[] gameStates;
	private final int NUMSTATES = 5;
	public final int MENUSTATE = 0;
	public final int PLAYSTATE = 1;
	public final int CREDITSTATE = 2;
	public final int INSTRUCTSTATE = 3;
	public final int HIGHSTATE = 4;
	private int currentState;
	
	public GameStateManager()
	{
		gameStates = new GameState[NUMSTATES];
		currentState = MENUSTATE;
		loadState(currentState);
	}
	
	public void update()
	{
		// The null check skips a slot that loadState left unfilled.
		if (gameStates[currentState] != null)
		{
			gameStates[currentState].update();
		}
	}
	
	public void loadState(int state)
	{
		if (state == MENUSTATE)
			gameStates[state] = new MenuState(this);
		else if (state == PLAYSTATE)
			gameStates[state] = new PlayState(this);
		else if (state == CREDITSTATE)
			gameStates[state] = new CreditState(this);
		else if (state == INSTRUCTSTATE)
			gameStates[state] = new InstructionsState(this);
		else if (state == HIGHSTATE)
			gameStates[state] = new HighScoresState(this);
	}
	
	public void setState(int state)
	{
		// Unloading before reassigning currentState means setting the current state again still
		// rebuilds it.
		unloadState(currentState);
		currentState = state;
		loadState(currentState);
	}
	
	public void unloadState(int state)
	{
		gameStates[state] = null;
	}
	
	public void draw(Graphics2D g)
	{
		if (gameStates[currentState] != null)
		{
			gameStates[currentState].draw(g);
		}
	}
}
