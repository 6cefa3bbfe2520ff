package game;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Moving Sky class.
 *
 */
public class Sky {

	//timer for dynamic sky (cycle timing)
	private int time;

	//number of stars and clouds drawn on screen per frame
	private final int NUMSTARS = 20;
	/**
	 * Both loops index their arrays by these counts, so the arrays must hold exactly this many
	 * items.
	 */
	private final int NUMCLOUDS = 10;

	private Star[] stars;

	//counter for the star frames
	private int starFrames;

	//two images to draw while in the game play screen
	BufferedImage starImage = null;
	BufferedImage cloudImage = null;

	//Determines colors of sky for different times
	//H     S     B
	//array format of the color:
	private float[] colSet = { 320, 0.79f, 0.83f };
	private float[] colRise = { 265, 0.65f, 0.95f };
	private float[] colNight = { 251, 0.53f, 0.12f };
	private float[] colDay = { 213, 0.78f, 0.95f };

	//color of the sky
	private float[] curCol = colNight.clone();
	//color of the sky at the time
	private Color color;

	//all the clouds on screen
	private Cloud[] clouds;

	//setting trans for how see through it is
	private float starTrans = 0.4f;
	/**
	 * Both values go straight to AlphaComposite, which only accepts 0 to 1; updateColor() stops
	 * each fade near its end value.
	 */
	private float cloudTrans = 0.1f;

	//offset of clouds moving from the player's position on screen
	private int cloudOffset;

	/**
	 * Constructor for the Sky class.
	 */
	public Sky() {
		init();
	}

	/**
	 * Initializes all sky variables.
	 */
	public void init() {
		starsArray();
		initColors();
		cloudsArray();
		loadImages();
	}

	/**
	 * Loads all the miscellaneous images for the sky.
	 */
	public void loadImages() {
		//reads the given image and sets it to the buffered image respectively
		try {
			starImage = ImageIO.read(getClass().getResourceAsStream("/star.png"));
			cloudImage = ImageIO.read(getClass().getResourceAsStream("/cloud.png"));
		}

		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Calls all update methods for the parts of the sky.
	 */
	public void update() {

		//calls update for the 2 sky functions
		updateStars();
		updateClouds();

		//updates the time and sky color
		updateColor();

		//counts time
		++time;

		//sets time back to 0 after each cycle
		if (time > PlayState.DAYLENGTH) {
			// One cycle runs through times 0 to 7200, so 7201 updates.
			time = 0;
		}
	}

	/**
	 * Draws the entire sky (clouds and stars) to the screen.
	 * 
	 * @param g The Graphics2D object
	 */
	public void draw(Graphics2D g) {
		//draws the sky color to the screen
		g.setColor(color);
		g.fillRect(0, 0, 640, 480);

		//loops through all the clouds in the clouds array
		for (int i = 0; i < NUMCLOUDS; ++i) {
			//create new Graphics2D manipulator
			Graphics2D gg = (Graphics2D) g.create();

			//setting the transparency value of the cloud
			gg.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, cloudTrans));

			//moving the cloud to its x local position
			gg.translate(clouds[i].getX(), clouds[i].getY());

			//converting the cloud's scale to the decimal place equivalent
			gg.scale(clouds[i].getScale(), clouds[i].getScale());

			//drawing the cloud image to the screen
			gg.drawImage(cloudImage, 0, 0, null);

			gg.dispose();
		}

		drawStars(g);
	}

	/**
	 * Draws all the stars with their transparency, scale and rotation.
	 * 
	 * @param g 
	 */
	public void drawStars(Graphics2D g) {
		for (int i = 0; i < NUMSTARS; ++i) {
			Graphics2D gg = (Graphics2D) g.create();

			gg.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, starTrans));
			gg.translate(stars[i].getX(), stars[i].getY());

			//converting the scale value to a decimal
			gg.scale(stars[i].getScale(), stars[i].getScale());
			gg.rotate(stars[i].getRot() * Math.PI);
			gg.drawImage(starImage, 0, 0, null);

			gg.dispose();
		}
	}

	/**
	 * Updates the scale of all the stars.
	 */
	public void updateStars() {

		//loops through the number of stars
		for (int i = 0; i < NUMSTARS; ++i) {
			//if the star is getting bigger
			if (stars[i].getDir()) {
				// Scale changes by 0.001 per update; flipping every 334 updates gives a swing of
				// about 0.334.
				stars[i].setScale(stars[i].getScale() + 1 / 1000.);
			}

			//star is getting smaller
			else {
				stars[i].setScale(stars[i].getScale() - 1 / 1000.);
			}
		}

		//after 334 counts, the stars transition back the opposite way
		++starFrames;

		if (starFrames == 334) {
			for (int i = 0; i < NUMSTARS; ++i) {
				stars[i].setDir(!stars[i].getDir());
			}

			starFrames = 0;
		}
	}

	/**
	 * Updates the moving cloud class.
	 */
	public void updateClouds() {
		//cycles through the clouds array
		for (int i = 0; i < NUMCLOUDS; ++i) {
			clouds[i].update();
		}
	}

	/**
	 * Creates array of stars & set their position.
	 * 
	 * Random package is automatically initialized with a clock seed value.
	 */
	public void starsArray() {
		//initializes the star array
		stars = new Star[NUMSTARS];
		Random rand = new Random();

		//gives random x, y, scale, rotate (decimal), and star direction
		//Random(0 - RHS exclusive value)
		for (int i = 0; i < NUMSTARS; ++i) {
			// x 0-639, y 0-343, scale 0.29-0.489, rotation 0-1.99 (times PI when drawn), direction
			// 0 or 1.
			stars[i] = new Star(rand.nextInt(640), rand.nextInt(344), rand.nextInt(200) / 1000. + .29,
					rand.nextInt(200) / 100., rand.nextInt(2));
		}
	}

	/**
	 * Creates array of Cloud objects.
	 */
	public void cloudsArray() {
		//creates an array of cloud objects
		clouds = new Cloud[NUMCLOUDS];
		Random rand = new Random();

		for (int i = 0; i < NUMCLOUDS; ++i) {
			float size = rand.nextFloat();

			//if size is large (0.5+), make smaller
			if (size > 0.5f) {
				// nextFloat() is in [0, 1), so after both steps size falls in [0.2, 0.8).
				size -= 0.4f;
			}

			size += 0.2f;
			// nextInt(1) is always 0, so the last argument is always 1.
			clouds[i] = new Cloud(rand.nextInt(640), rand.nextInt(200), size, rand.nextInt(1) + 1);
		}
	}

	/**
	 * Creates the sky color from the current color values.
	 */
	public void initColors() {
		//colour object with hue (fraction between 0 & 1), saturation, and brightness
		color = Color.getHSBColor(curCol[0] / 360, curCol[1], curCol[2]);
	}

	/**
	 * Updates the color based off how far time is into the loop.
	 * //(HUE:   [0, 360]) - converted into decimals in the Color constructor
	 * //(Saturation:   [0, 1])
	 * //[0 -> 2399] Night - morning
	 * //[2400 -> 3599] Morning - afternoon
	 * //[3600 -> 4799] Afternoon - sunset
	 * //[4800 -> 7199] Sunset - night
	 */
	public void updateColor() {
		//looks for colour at 1201-2399 ticks
		if (time > 1200 && time < 2400) {
			//transitioning from night to sunrise
			curCol[0] -= (colNight[0] - colRise[0]) / 1200;
			curCol[1] += (colRise[1] - colNight[1]) / 1200;
			curCol[2] += (colRise[2] - colNight[2]) / 1200;

			//fades out the stars
			if (starTrans > 0.02f) {
				// Stars fade by 1/600 per tick and stop near 0.02 after about 228 ticks; clouds
				// reach 0.6 in about 300.
				starTrans -= 0.0016666666f;
			}

			//fades in the clouds
			if (cloudTrans < .6f) {
				cloudTrans += 0.0016666666f;
			}
		}

		//2400 ticks
		else if (time == 2400) {
			curCol = colRise.clone();
		}

		//2401-3599 ticks
		else if (time > 2400 && time < 3600) {
			//morning to afternoon
			curCol[0] += (colDay[0] - colRise[0]) / 1200;
			curCol[1] += (colDay[1] - colRise[1]) / 1200;
			curCol[2] += (colDay[2] - colRise[2]) / 1200;
		}

		//3600 ticks
		else if (time == 3600) {
			curCol = colDay.clone();
		}

		//3601-4799 ticks
		else if (time > 3600 && time < 4800) {
			//- afternoon to dusk
			curCol[0] += (colSet[0] - colDay[0]) / 1200;
			curCol[1] += (colSet[1] - colDay[1]) / 1200;
			curCol[2] += (colSet[2] - colDay[2]) / 1200;
		}

		//time is 4800
		else if (time == 4800) {
			curCol = colSet.clone();
		}

		//if time is between 4801 - 5999
		else if (time > 4800 && time < 6000) {
			curCol[0] += (colNight[0] - colSet[0]) / 1200;
			curCol[1] += (colNight[1] - colSet[1]) / 1200;
			curCol[2] += (colNight[2] - colSet[2]) / 1200;

			//if starTrans is less than what the initial trans value is
			if (starTrans < 0.4f) {
				// Stars return at half the morning rate, about 456 ticks back to 0.4.
				starTrans += 0.0008333333f;
			}

			//if cloudTrans is greater than what the initial trans value is
			if (cloudTrans > 0.1f) {
				cloudTrans -= 0.0016666666f;
			}
		}

		else if (time == 6000) {
			curCol = colNight.clone();
		}

		//keeps the hue within [0, 360]
		if (curCol[0] > 360) {
			curCol[0] -= 360;
		}

		if (curCol[0] < 0) {
			curCol[0] += 360;
		}

		initColors();
	}

	/**
	 * Moves the clouds relative to the moving player.
	 * 
	 * @param dist 
	 */
	public void moveClouds(int dist) {

		//moving the cloud positions x one fifth the amount of the screen 
		cloudOffset = -dist / 5;

		for (int i = 0; i < NUMCLOUDS; ++i) {
			//moving the cloud sprite by cloudOffset
			clouds[i].move(cloudOffset);
		}

	}
}
