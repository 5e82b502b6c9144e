/*
 * Runs a dress-up scene on a Box2D world. c() loads texture regions and builds the player's item
 * sprites, a static triangular neck body, two sliding chains of boxes, draggable slot items, and
 * the tab, slider and button sprites. Touches write choices into GameSettings items and reload the
 * matching sprite: tab tiles choose the region array the VerticalSlider lists, onSelect stores the
 * picked index, and touching a chain box picks a variant of item 1 or 2. Dragged slot items are
 * welded to the neck body on release (count 1) or left loose (count 0). c() reads the GameSettings
 * items that b() loads, and onBackPressed writes chain positions back and saves.
 */
package com.ixrazo.princessfeygidressing;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import java.io.IOException;

import org.andengine.c.c_2;
import org.andengine.c.d.b_2;
import org.andengine.c.f.a_2;

/**
 * Takes four listener roles: slider selection through onSelect, touch-area events and scene touch
 * events through the two boolean a(...) overloads, and a_2 button touches through a(a_2).
 */
public class DressLayer extends SceneBase implements
		IndexSelectListener, b_2, org.andengine.c.d.c, org.andengine.c.f.b,
		org.andengine.input.sensor.a.h {

	// Neck joint parameters
	protected org.andengine.d.a.a.b[] physicsConnectors;

	// Anchor and chain bodies
	protected Body anchorBody;
	/**
	 * Holds the ball body returned by addChain for each of the two chains; onBackPressed reads
	 * their x positions back into items 11 and 12.
	 */
	protected Body[] chainBodies;

	// Base parameters
	protected org.andengine.opengl.c.b_2[] itemTextures;
	/**
	 * The three item arrays are indexed by item id and have 14 slots; only the ids loaded in c()
	 * are filled, and reloadItem replaces entries in place.
	 */
	protected org.andengine.opengl.c.d.b[] itemRegions;
	/**
	 * Slot 2 is the sprite tied to anchorBody, and the drop handler tests dragged items against
	 * it.
	 */
	protected JointSprite[] itemSprites;

	/**
	 * Set up in c() with 65 slots: 0 and 1 are the ball images chosen by addChain's offsetRow,
	 * startA begins 18 chain-0 box images, startB begins 29 slot-item images, and startC begins 15
	 * images, of which chain 1 uses the first 14.
	 */
	private org.andengine.opengl.c.d.b[] gameRegions;
	/**
	 * Filled in c() with 14 entries; the layout is described where the array is created.
	 */
	private org.andengine.opengl.c.d.b[] menuRegions;
	/**
	 * Each pack is loaded once in c(); its atlas supplies every region in gameRegions or in the
	 * menu arrays.
	 */
	private org.andengine.e.i.a_2 gameTexturePack, menuTexturePack;
	private org.andengine.e.i.j gameTextureAtlas, menuTextureAtlas;
	
	/**
	 * Each array is handed whole to the slider by createTabPanel, so an index picked in the slider
	 * lands directly in the matching item's layerIndex.
	 */
	private org.andengine.opengl.c.d.b[] bgRegions;
	private org.andengine.opengl.c.d.b[] hairRegions;
	private org.andengine.opengl.c.d.b[] eyeRegions;
	private org.andengine.opengl.c.d.b[] lipsRegions;
	private org.andengine.opengl.c.d.b[] makeUpRegions;
	
	/**
	 * Both kinds are negative, so they cannot equal the kind value 0 given to ball sprites or the
	 * item ids passed for worn items. The touch handler compares layerIndex with them to tell
	 * chain boxes from draggable slot items.
	 */
	final int itemKind = -1;
	final int jointKind = -2;

	/**
	 * Chooses both the region array the slider shows and the GameSettings item that onSelect
	 * updates.
	 */
	private DressTab currentTab = DressTab.BgTab;
	/**
	 * Block starts in gameRegions, set in c() to 3, 21 (3 + 18) and 50 (21 + 29); addChain and
	 * createItemBodies depend on them being set first.
	 */
	int startA;
	int startB;
	int startC;

	public DressLayer() {
		super();
	}

	/**
	 * Builds one chain: chainLen dynamic box sprites, one ball body they all hang from, and a
	 * horizontal slider joint tying the ball to groundBody. The returned ball body is what
	 * onBackPressed later saves.
	 */
	private Body addChain(float x, float y, float offsetX, int chainLen, int boxLenIdx) {

		Body[] boxBodies = new Body[chainLen];
		JointSprite boxSprite;
		// boxLenIdx 1 takes ball image 0 and box images from startC; any other value takes ball
		// image 1 and box images from startA.
		int offsetRow = -1;
		int offsetStep = startA;
		
		if (boxLenIdx == 1) {
			offsetRow = 0;
			offsetStep = startC;
		} else
			offsetRow = 1;

		// boxes
		for (int i = 0; i < chainLen; i++) {
			// The x term (i + 1) * offsetX + i * offsetX * 2 equals offsetX + 3 * i * offsetX, so
			// boxes sit 3 * offsetX apart; with offsetX 18 the first three get +18, +72 and +126
			// before the fixed 40 + x - b()/2 part.
			boxSprite = new JointSprite(40 + x - (gameRegions[offsetRow].b() / 2f) + (i + 1) * offsetX + (i * offsetX * 2f), y - gameRegions[i + offsetStep].c() / 2f - 8, gameRegions[i + offsetStep], itemKind, this);
			
			// gridX carries boxLenIdx (1 or 2) and gridY the box position i; the touch handler
			// stores gridY as item gridX's layerIndex, so the i-th box picks variant i.
			boxSprite.gridX = boxLenIdx;
			boxSprite.gridY = i;
			sprites.add(boxSprite);
			scene.a((org.andengine.c.d.d) boxSprite);
			scene.c(boxSprite);
			boxSprite.b(11);
			boxBodies[i] = org.andengine.d.a.a.d.a(physicsWorld, boxSprite, BodyType.DynamicBody,
					heavyFixture);
			boxSprite.a(boxBodies[i]);
			physicsWorld.a(new org.andengine.d.a.a.b(boxSprite, boxBodies[i]));
		}

		// ball body
		Body circleBody;
		JointSprite circleSprite;

		// The ball sprite gets kind 0, so the touch handler treats it as neither a chain box nor a
		// slot item.
		circleSprite = new JointSprite(x, y, gameRegions[offsetRow], 0, this);
		sprites.add(circleSprite);
		scene.a((org.andengine.c.d.d) circleSprite);
		scene.c(circleSprite);
		circleSprite.b(10);
		circleBody = org.andengine.d.a.a.d.a(physicsWorld, circleSprite, BodyType.DynamicBody, lightFixture);
		circleSprite.a(circleBody);
		physicsWorld.a(new org.andengine.d.a.a.b(circleSprite, circleBody));

		// joints between boxes
		for (int i = 0; i < chainLen; i++) {
			// Each box is hinged to the ball at a point 0.625 world units (20 pixels at the 1/32
			// scale) below the box's own body position.
			Vector2 anchor = org.andengine.d.a.a.a.a.a(
					boxBodies[i].getPosition().x,
					boxBodies[i].getPosition().y -  0.625f);
			RevoluteJointDef revJointDef = new RevoluteJointDef();
			revJointDef.initialize(boxBodies[i], circleBody, anchor);
			// The angle limit is turned on, so each box can only swing within the bounds built
			// from -20 and 20 around its starting angle.
			revJointDef.enableLimit = true;
			revJointDef.lowerAngle = org.andengine.e.f.a.b(-20);
			revJointDef.upperAngle = org.andengine.e.f.a.b(20);
			revJointDef.enableMotor = false;
			physicsWorld.a(revJointDef);
			org.andengine.d.a.a.a.a.a(anchor);
		}

		// prismatic Joint at ball body
		Vector2 body1 = org.andengine.d.a.a.a.a.a(3f / 64f, 0f);
		// Divides the pixel position by 32 so the joint anchor is in the same world units as the
		// bodies; the axis (3/64, 0) points along x only.
		Vector2 pA = org.andengine.d.a.a.a.a.a(x / 32.0f, y / 32.0f);
		PrismaticJointDef prismaticJointDef = new PrismaticJointDef();
		prismaticJointDef.initialize(groundBody, circleBody, pA, body1);
		// A motor with speed 0 and a large maxMotorForce resists sliding, so the ball stays where
		// it is released. With enableLimit false, Box2D does not apply the ±25 translation bounds.
		prismaticJointDef.enableMotor = true;
		prismaticJointDef.maxMotorForce = 10000;
		prismaticJointDef.lowerTranslation = -25.0f;
		prismaticJointDef.upperTranslation = 25.0f;
		prismaticJointDef.enableLimit = false;
		prismaticJointDef.motorSpeed = 0;
		physicsWorld.a(prismaticJointDef);
		org.andengine.d.a.a.a.a.a(body1);
		org.andengine.d.a.a.a.a.a(pA);
		
		// Only the ball is returned; it moves only along the x axis, which is why onBackPressed
		// saves only offsetX.
		return circleBody;
	}
	
	/**
	 * Rebuilds the item slider for currentTab and scrolls it to the choice stored in GameSettings.
	 * The tab-to-item pairs used here (Bg 10, Hair 9, Eye 6, Lips 8, MakeUp 13) must match those
	 * in onSelect, or the slider will open on the wrong index.
	 */
	private void createTabPanel() {
		float width = menuRegions[0].b();
		float height = menuRegions[0].c();
		
		// A panel left from an earlier tab is dropped before a new VerticalSlider is built, so
		// every tab touch starts from a fresh panel.
		if (hud != null) {
			scene.c();
			hud = null;
		}
		hud = new VerticalSlider(this, this);
		// Background, bottom bar and overlay are all anchored to the right edge by half of
		// menuRegions[0].b(); the bar and overlay differ only by 5 in their second coordinate.
		hud.setBackground(screenWidth - width / 2, screenHeight - height / 2 - 100, menuRegions[0]);
		hud.addBottomBar(screenWidth - width / 2, screenHeight - menuRegions[1].c() + 40, menuRegions[1]);
		hud.addOverlay(screenWidth - width / 2, screenHeight - menuRegions[1].c() + 45, menuRegions[2]);
		scene.a((org.andengine.c.d.e) hud);
		hud.b(100);
		// No branch matches a tab outside these five, and the slider is then left with no items.
		if (currentTab == DressTab.BgTab) {
			hud.buildItems(bgRegions);
			hud.scrollToIndex(GameSettings.getItem(10).layerIndex);
		} else if (currentTab == DressTab.HairTab) {
			hud.buildItems(hairRegions);
			hud.scrollToIndex(GameSettings.getItem(9).layerIndex);
		} else if (currentTab == DressTab.EyeTab) {
			hud.buildItems(eyeRegions);
			hud.scrollToIndex(GameSettings.getItem(6).layerIndex);
		} else if (currentTab == DressTab.LipsTab) {
			hud.buildItems(lipsRegions);
			hud.scrollToIndex(GameSettings.getItem(8).layerIndex);
		} else if (currentTab == DressTab.MakeUpTab) {
			hud.buildItems(makeUpRegions);
			hud.scrollToIndex(GameSettings.getItem(13).layerIndex);
		}
	}

	@Override
	public final org.andengine.b.c.c a() {
		// The camera and the fixed-portrait engine options both use the current screenWidth and
		// screenHeight.
		camera = new org.andengine.b.a.a_2(screenWidth, screenHeight);

		final org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(
				org.andengine.b.c.f.PORTRAIT_FIXED, new org.andengine.b.c.a.d(
						screenWidth, screenHeight), camera);

		engineOptions.d().c();
		engineOptions.d().e();
		return engineOptions;
	}

	/**
	 * Replaces one worn item's texture, region and sprite after its layerIndex has changed. The
	 * image path is built by formatting imagePattern with layerIndex.
	 */
	private void reloadItem (int index) {
		
		ItemData item = GameSettings.getItem(index);
		// The old texture is passed to h() before it is replaced. If loading throws IOException,
		// the exception is printed and the old texture object stays in the array.
		itemTextures[index].h();
        try {
        	itemTextures[index] = new org.andengine.opengl.c.b.a(B(), getAssets(), "gfx/" + assetPath + String.format(item.imagePattern, item.layerIndex), org.andengine.opengl.c.g.f);
        } catch (IOException e) {
        	e.printStackTrace();
        }
        itemRegions[index] = org.andengine.opengl.c.d.e.a(itemTextures[index]);
        itemTextures[index].g();
        // The previous sprite for this index is passed to scene.d before a new one is built at the
        // centre plus twice the item offset; for example, screenWidth 480 and offsetX 15 give x =
        // 240 + 30 = 270.
        scene.d(itemSprites[index]);
        float x = screenWidth;
        float y = screenHeight;
        // For index 9 the position and priority come from the offset item looked up by the new
        // layerIndex rather than from item 9 itself.
        if (index == 9) {
			item = GameSettings.getOffsetItem(item.layerIndex);
        	itemSprites[index]  = new JointSprite(x / 2f + item.offsetX * 2f, y / 2f + item.offsetY * 2f, itemRegions[index], index, this);
			scene.c(itemSprites[index]);
			itemSprites[index].b(item.priority);
        } else {
        	itemSprites[index]  = new JointSprite(x / 2f + item.offsetX * 2f, y / 2f + item.offsetY * 2f, itemRegions[index], index, this);
			scene.c(itemSprites[index]);
			itemSprites[index].b(item.priority);
        }
		// Index 2 is repositioned from PositionLoader, and the static anchorBody is moved to the
		// same point divided by 32, keeping its angle, so welded items follow the new neck
		// position.
		if (index == 2) {
	        PositionLoader posLoader = new PositionLoader();
	        posLoader.loadPosition(getAssets(), assetPath, item.layerIndex);

	        itemSprites[index].b(x / 2f+posLoader.posX, y / 2f + posLoader.posY);
        	Vector2 newAnchor = org.andengine.d.a.a.a.a.a((x / 2f + posLoader.posX) / 32f, (posLoader.posY + y / 2f) / 32f);
	        anchorBody.setTransform(newAnchor, anchorBody.getAngle());
	        org.andengine.d.a.a.a.a.a(newAnchor);

	        // physicsConnectors[0] is pointed at the new sprite, because the sprite it was built
	        // with has been replaced above.
	        physicsConnectors[0].a(itemSprites[index]);
	        physicsConnectors[0].a();
	        physicsConnectors[0].b();
		}
        scene.C();
	}
	
	/**
	 * Creates one draggable body per slot item, reading getSlotItem(0), (1), … until it returns
	 * null. Must run after anchorBody exists, since worn items are welded to it.
	 */
	private void createItemBodies() {
		
		int i = 0;
		ItemData itemData = null;
		JointSprite itemSprite = null;
		Body body = null;
		
		while(true) {
			itemData = GameSettings.getSlotItem(i);
			if (itemData == null)
				break;
			// A negative or zero offset is flipped and doubled: -10 becomes 20, and 0 stays 0.
			// Positive offsets are unchanged before the times-two below.
			if (itemData.offsetY <= 0)
				itemData.offsetY *= -2;
			if (itemData.offsetX <= 0)
				itemData.offsetX *= -2;
			// The position is twice the stored offset, reversing the halving done when an item is
			// dropped: a sprite released at n() = 300 is saved as 150 and rebuilt at 300.
			itemSprite = new JointSprite(itemData.offsetX * 2, itemData.offsetY * 2, gameRegions[startB + itemData.layerIndex], jointKind, this);
			// gridY keeps the slot's layerIndex, which later serves as the slot number passed to
			// getSlotItem.
			itemSprite.gridY = itemData.layerIndex;
			scene.a((org.andengine.c.d.d) itemSprite);
			scene.c(itemSprite);
			itemSprite.b(itemData.priority);
			body = org.andengine.d.a.a.d.a(physicsWorld, itemSprite, BodyType.DynamicBody, floorFixture);
			itemSprite.a(body);
			physicsWorld.a(new org.andengine.d.a.a.b(itemSprite, body));
			
			// Weld joint
			if (itemData.count == 1) {
				// count 1 marks a worn item: its fixture becomes a sensor and it is welded to
				// anchorBody. Box2D's weld initialize takes both local anchors from the same world
				// point, so the bodies keep their current relative placement whatever anchor is
				// given.
				Fixture box2dFixture =  body.getFixtureList().get(0);
				box2dFixture.setSensor(true);
				Filter filter = box2dFixture.getFilterData();
				filter.groupIndex = 0;
				
				WeldJointDef jointDef = new WeldJointDef();
				Vector2 anchor = org.andengine.d.a.a.a.a.a(0f / 32f, 0f / 32f);
				jointDef.initialize(anchorBody, body, anchor);
				org.andengine.d.a.a.a.a.a(anchor);
				itemSprite.joint = physicsWorld.a(jointDef);
			} else {
				// A loose item (any count other than 1) cannot rotate and is added to sprites.
				body.setFixedRotation(true);
				sprites.add(itemSprite);
			}
			i++;
		}
	}
	
	/**
	 * Stacks five tab tiles at tabX, each cardHeight below the previous one, starting 8 past
	 * screenHeight - height. Tile i uses menuRegions[menuOffset + i + 1] for all three of its
	 * region arguments.
	 */
	private void createTabs() {
		float cardWidth = menuRegions[menuOffset + 0].b();
		float cardHeight = menuRegions[menuOffset + 0].c();

		float width = menuRegions[0].b();
		float height = menuRegions[0].c();

		// tabX is the resting position that onSelect restores for every tile before shifting the
		// current one.
		tabX = screenWidth - width - cardWidth / 4;
		tileSprites = new a_2[5];

		for (int i = 0; i < 5; i++) {
			tileSprites[i] = new a_2(tabX, screenHeight - height + (cardHeight * (i)) + 8, menuRegions[menuOffset + i + 1], menuRegions[menuOffset + i + 1], menuRegions[menuOffset + i + 1], A(), this);
			scene.c(tileSprites[i]);
			scene.a((org.andengine.c.d.d) tileSprites[i]);
			tileSprites[i].b(100);
			tileSprites[i].a_(0.9f);
			sprites.add(tileSprites[i]);
		}
	}
	
	/**
	 * Builds the whole scene once. Order matters: the physics world exists before any body, both
	 * atlases load before regions are read, item 2 creates anchorBody before createItemBodies
	 * welds to it, and createTabs sets tileSprites, which onSelect later uses.
	 */
	@Override
	protected final org.andengine.c.d.e c() {

		designWidth = 750;
		designHeight = 450;
		
		scene = new org.andengine.c.d.e();
		scene.a((org.andengine.c.d.c) this);
		scene.a((b_2) this);
		createPhysicsWorld();

        try {
        	// If the pack fails to load, the exception is passed to the logger and
        	// gameTextureAtlas stays unset, so every region lookup below depends on this load
        	// succeeding.
        	gameTexturePack = new org.andengine.e.i.b(getAssets(), B()).a("gfx/TexturePackGame.xml", "gfx/");
        	gameTexturePack.b();
        	gameTextureAtlas = gameTexturePack.a();
        } catch (final org.andengine.e.i.a.a e) {
                org.andengine.e.d.a.a(e);
        }
        
        // Fixes the three block starts in gameRegions used by addChain and createItemBodies;
        // changing a block size means moving every later start and the array length of 65.
        startA = 3;
        startB = startA + 18;
        startC = startB + 29;

        gameRegions = new org.andengine.opengl.c.d.b[65];
        gameRegions[0] = gameTextureAtlas.a(32);
        gameRegions[1] = gameTextureAtlas.a(33);
        
        gameRegions[startA + 0] = gameTextureAtlas.a(49);
        gameRegions[startA + 1] = gameTextureAtlas.a(50);
        gameRegions[startA + 2] = gameTextureAtlas.a(59);
        gameRegions[startA + 3] = gameTextureAtlas.a(60);
        gameRegions[startA + 4] = gameTextureAtlas.a(61);
        gameRegions[startA + 5] = gameTextureAtlas.a(62);
        gameRegions[startA + 6] = gameTextureAtlas.a(63);
        gameRegions[startA + 7] = gameTextureAtlas.a(64);
        gameRegions[startA + 8] = gameTextureAtlas.a(65);
        gameRegions[startA + 9] = gameTextureAtlas.a(66);
        gameRegions[startA + 10] = gameTextureAtlas.a(51);
        gameRegions[startA + 11] = gameTextureAtlas.a(52);
        gameRegions[startA + 12] = gameTextureAtlas.a(53);
        gameRegions[startA + 13] = gameTextureAtlas.a(54);
        gameRegions[startA + 14] = gameTextureAtlas.a(55);
        gameRegions[startA + 15] = gameTextureAtlas.a(56);
        gameRegions[startA + 16] = gameTextureAtlas.a(57);
        gameRegions[startA + 17] = gameTextureAtlas.a(58);

        gameRegions[startB + 0] = gameTextureAtlas.a(3);
        gameRegions[startB + 1] = gameTextureAtlas.a(4);
        gameRegions[startB + 2] = gameTextureAtlas.a(15);
        
        gameRegions[startB + 3] = gameTextureAtlas.a(25);
        gameRegions[startB + 4] = gameTextureAtlas.a(26);
        gameRegions[startB + 5] = gameTextureAtlas.a(27);
        gameRegions[startB + 6] = gameTextureAtlas.a(28);
        gameRegions[startB + 7] = gameTextureAtlas.a(29);
        gameRegions[startB + 8] = gameTextureAtlas.a(30);
        gameRegions[startB + 9] = gameTextureAtlas.a(31);
        
        gameRegions[startB + 10] = gameTextureAtlas.a(5);
        gameRegions[startB + 11] = gameTextureAtlas.a(6);
        gameRegions[startB + 12] = gameTextureAtlas.a(7);
        gameRegions[startB + 13] = gameTextureAtlas.a(8);
        gameRegions[startB + 14] = gameTextureAtlas.a(9);
        gameRegions[startB + 15] = gameTextureAtlas.a(10);
        gameRegions[startB + 16] = gameTextureAtlas.a(11);
        gameRegions[startB + 17] = gameTextureAtlas.a(12);
        gameRegions[startB + 18] = gameTextureAtlas.a(13);
        gameRegions[startB + 19] = gameTextureAtlas.a(14);
        
        gameRegions[startB + 20] = gameTextureAtlas.a(16);
        gameRegions[startB + 21] = gameTextureAtlas.a(17);
        gameRegions[startB + 22] = gameTextureAtlas.a(18);
        gameRegions[startB + 23] = gameTextureAtlas.a(19);
        gameRegions[startB + 24] = gameTextureAtlas.a(20);
        gameRegions[startB + 25] = gameTextureAtlas.a(21);
        gameRegions[startB + 26] = gameTextureAtlas.a(22);
        gameRegions[startB + 27] = gameTextureAtlas.a(23);
        gameRegions[startB + 28] = gameTextureAtlas.a(24);
        
        gameRegions[startC + 0] = gameTextureAtlas.a(34);
        gameRegions[startC + 1] = gameTextureAtlas.a(35);
        
        gameRegions[startC + 2] = gameTextureAtlas.a(41);
        gameRegions[startC + 3] = gameTextureAtlas.a(42);
        gameRegions[startC + 4] = gameTextureAtlas.a(43);
        gameRegions[startC + 5] = gameTextureAtlas.a(44);
        gameRegions[startC + 6] = gameTextureAtlas.a(45);
        gameRegions[startC + 7] = gameTextureAtlas.a(46);
        gameRegions[startC + 8] = gameTextureAtlas.a(47);
        gameRegions[startC + 9] = gameTextureAtlas.a(48);
        
        gameRegions[startC + 10] = gameTextureAtlas.a(36);
        gameRegions[startC + 11] = gameTextureAtlas.a(37);
        gameRegions[startC + 12] = gameTextureAtlas.a(38);
        gameRegions[startC + 13] = gameTextureAtlas.a(39);
        gameRegions[startC + 14] = gameTextureAtlas.a(40);
        
        try {
        	menuTexturePack = new org.andengine.e.i.b(getAssets(), B()).a("gfx/TexturePackMenu.xml", "gfx/");
        	menuTexturePack.b();
        	menuTextureAtlas = menuTexturePack.a();
        } catch (final org.andengine.e.i.a.a e) {
                org.andengine.e.d.a.a(e);
        }

        // menuRegions layout: 0 to 2 are slider parts, 3 to 7 HUD buttons, menuOffset (8) the tab
        // size reference, and 9 to 13 tab images, giving 8 + 6 = 14 entries.
        menuOffset = 8;
        // Changing the layout means keeping createTabs (menuOffset to menuOffset + 5) and the
        // button code (3 to 7) in step.
        menuRegions = new org.andengine.opengl.c.d.b[14];
    	menuRegions[0] = menuTextureAtlas.a(100);
        menuRegions[1] = menuTextureAtlas.a(101);
        menuRegions[2] = menuTextureAtlas.a(102);
        
        menuRegions[3] = menuTextureAtlas.a(25);
        menuRegions[4] = menuTextureAtlas.a(22);
        menuRegions[5] = menuTextureAtlas.a(21);
        menuRegions[6] = menuTextureAtlas.a(27);
        menuRegions[7] = menuTextureAtlas.a(26);
        
        menuRegions[menuOffset + 0] = menuTextureAtlas.a(5);
        menuRegions[menuOffset + 1] = menuTextureAtlas.a(0);
        menuRegions[menuOffset + 2] = menuTextureAtlas.a(2);
        menuRegions[menuOffset + 3] = menuTextureAtlas.a(1);
        menuRegions[menuOffset + 4] = menuTextureAtlas.a(3);
        menuRegions[menuOffset + 5] = menuTextureAtlas.a(4);
        
        // Array sizes here set how many choices each slider offers; a chosen index is stored
        // unchanged as the item's layerIndex.
        bgRegions = new org.andengine.opengl.c.d.b[13];
        bgRegions[0] = menuTextureAtlas.a(6);
        bgRegions[1] = menuTextureAtlas.a(7);
        bgRegions[2] = menuTextureAtlas.a(11);
        bgRegions[3] = menuTextureAtlas.a(12);
        bgRegions[4] = menuTextureAtlas.a(13);
        bgRegions[5] = menuTextureAtlas.a(14);
        bgRegions[6] = menuTextureAtlas.a(15);
        bgRegions[7] = menuTextureAtlas.a(16);
        bgRegions[8] = menuTextureAtlas.a(17);
        bgRegions[9] = menuTextureAtlas.a(18);
        bgRegions[10] = menuTextureAtlas.a(8);
        bgRegions[12] = menuTextureAtlas.a(10);
        bgRegions[11] = menuTextureAtlas.a(9);
        
        hairRegions = new org.andengine.opengl.c.d.b[27];
        hairRegions[0] = menuTextureAtlas.a(33);
        hairRegions[1] = menuTextureAtlas.a(34);
        hairRegions[2] = menuTextureAtlas.a(45);
        
        hairRegions[3] = menuTextureAtlas.a(53);
        hairRegions[4] = menuTextureAtlas.a(54);
        hairRegions[5] = menuTextureAtlas.a(55);
        hairRegions[6] = menuTextureAtlas.a(56);
        hairRegions[7] = menuTextureAtlas.a(57);
        hairRegions[8] = menuTextureAtlas.a(58);
        hairRegions[9] = menuTextureAtlas.a(59);

        hairRegions[10] = menuTextureAtlas.a(35);
        hairRegions[11] = menuTextureAtlas.a(36);
        hairRegions[12] = menuTextureAtlas.a(37);
        hairRegions[13] = menuTextureAtlas.a(38);
        hairRegions[14] = menuTextureAtlas.a(39);
        hairRegions[15] = menuTextureAtlas.a(40);
        hairRegions[16] = menuTextureAtlas.a(41);
        hairRegions[17] = menuTextureAtlas.a(42);

        hairRegions[18] = menuTextureAtlas.a(43);
        hairRegions[19] = menuTextureAtlas.a(44);
        
        hairRegions[20] = menuTextureAtlas.a(46);
        hairRegions[21] = menuTextureAtlas.a(47);
        hairRegions[22] = menuTextureAtlas.a(48);
        hairRegions[23] = menuTextureAtlas.a(49);
        hairRegions[24] = menuTextureAtlas.a(50);
        hairRegions[25] = menuTextureAtlas.a(51);
        hairRegions[26] = menuTextureAtlas.a(52);
        
        eyeRegions = new org.andengine.opengl.c.d.b[5];
        eyeRegions[0] = menuTextureAtlas.a(28);
        eyeRegions[1] = menuTextureAtlas.a(29);
        eyeRegions[2] = menuTextureAtlas.a(30);
        eyeRegions[3] = menuTextureAtlas.a(31);
        eyeRegions[4] = menuTextureAtlas.a(32);
        
        lipsRegions = new org.andengine.opengl.c.d.b[23];
        lipsRegions[0] = menuTextureAtlas.a(77);
        lipsRegions[1] = menuTextureAtlas.a(78);
        lipsRegions[2] = menuTextureAtlas.a(89);
        lipsRegions[3] = menuTextureAtlas.a(93);
        lipsRegions[4] = menuTextureAtlas.a(94);
        lipsRegions[5] = menuTextureAtlas.a(95);
        lipsRegions[6] = menuTextureAtlas.a(96);
        lipsRegions[7] = menuTextureAtlas.a(97);
        lipsRegions[8] = menuTextureAtlas.a(98);
        lipsRegions[9] = menuTextureAtlas.a(99);
        
        lipsRegions[10] = menuTextureAtlas.a(79);
        lipsRegions[11] = menuTextureAtlas.a(80);
        lipsRegions[12] = menuTextureAtlas.a(81);
        lipsRegions[13] = menuTextureAtlas.a(82);
        lipsRegions[14] = menuTextureAtlas.a(83);
        lipsRegions[15] = menuTextureAtlas.a(84);
        lipsRegions[16] = menuTextureAtlas.a(85);
        lipsRegions[17] = menuTextureAtlas.a(86);
        lipsRegions[18] = menuTextureAtlas.a(87);
        lipsRegions[19] = menuTextureAtlas.a(88);
        
        lipsRegions[20] = menuTextureAtlas.a(90);
        lipsRegions[21] = menuTextureAtlas.a(91);
        lipsRegions[22] = menuTextureAtlas.a(92);
        
        makeUpRegions = new org.andengine.opengl.c.d.b[16];
        makeUpRegions[0] = menuTextureAtlas.a(60);
        makeUpRegions[1] = menuTextureAtlas.a(61);
        makeUpRegions[2] = menuTextureAtlas.a(69);
        makeUpRegions[3] = menuTextureAtlas.a(70);
        makeUpRegions[4] = menuTextureAtlas.a(71);
        makeUpRegions[5] = menuTextureAtlas.a(72);
        makeUpRegions[6] = menuTextureAtlas.a(73);
        makeUpRegions[7] = menuTextureAtlas.a(74);
        makeUpRegions[8] = menuTextureAtlas.a(75);
        makeUpRegions[9] = menuTextureAtlas.a(76);
        
        makeUpRegions[10] = menuTextureAtlas.a(62);
        makeUpRegions[11] = menuTextureAtlas.a(63);
        makeUpRegions[12] = menuTextureAtlas.a(64);
        makeUpRegions[13] = menuTextureAtlas.a(65);
        makeUpRegions[14] = menuTextureAtlas.a(66);
        makeUpRegions[15] = menuTextureAtlas.a(67);
        
		// Create player's items
        org.andengine.opengl.c.a.a.b.a("gfx/" + assetPath);
		// The three arrays are indexed by item.id, so only the ids listed in itemList get filled;
		// other slots stay null.
		itemTextures = new org.andengine.opengl.c.b.a[14];
        itemRegions = new org.andengine.opengl.c.d.d[14];
		itemSprites= new JointSprite[14];
		// Item 2 is loaded first, and its branch below creates anchorBody and physicsConnectors.
		int[] itemList = new int[] { 2, 0, 9, 6, 1, 8, 13 };
		
        for(int i=0; i < itemList.length; i++) {
   			int idx = itemList[i];
			ItemData item = GameSettings.getItem(idx);
	        try {
	        	itemTextures[item.id] = new org.andengine.opengl.c.b.a(B(), getAssets(), "gfx/" + assetPath + String.format(item.imagePattern, item.layerIndex), org.andengine.opengl.c.g.f);
	        } catch (IOException e) {
	        	e.printStackTrace();
	        }
	        itemRegions[item.id] = org.andengine.opengl.c.d.e.a(itemTextures[item.id]);
	        itemTextures[item.id].g();
	        float width = screenWidth;
	        float height = screenHeight;
	        
	        float scx = width / 2f + item.offsetX * 2f;
	        float scy = height / 2f + item.offsetY * 2f;
	        itemSprites[item.id] = new JointSprite(scx, scy, itemRegions[item.id], item.id, this);
			scene.c(itemSprites[item.id]);
			itemSprites[item.id].b(item.priority);

			// Item 9 is first placed from its own offsets, then its priority and position are
			// overridden from the offset item that matches its layerIndex.
			if (item.id == 9) {
				ItemData offsetItem = GameSettings.getOffsetItem(item.layerIndex);
				itemSprites[item.id].b(offsetItem.priority);
				itemSprites[item.id].b(width / 2f + offsetItem.offsetX * 2f, offsetItem.offsetY * 2f + height / 2f);
			}
			else if (item.id == 2) {
		        PositionLoader posLoader = new PositionLoader();
		        posLoader.loadPosition(getAssets(), assetPath, item.layerIndex);

		        itemSprites[item.id].b(width / 2f+ posLoader.posX, height / 2f + posLoader.posY);

		        // Static triangular body that worn items get welded to
		        c_2 neckShape = itemSprites[item.id];
		        // The half-extents come from p() and r() times 0.5, divided by 32 into world
		        // units; the triangle has its apex at (0, b) and base corners at (-l, -b) and (l,
		        // -b) around the centre read from D().
		        float neckFlLft = neckShape.p() * 0.5f / 32.0f;
		        float neckFlBtm = neckShape.r() * 0.5f / 32.0f;

				Vector2[] torsoTriangle = {
						new Vector2(0, neckFlBtm),
						new Vector2(-neckFlLft, -neckFlBtm),
						new Vector2(neckFlLft, -neckFlBtm) };

		        BodyDef bodyDef = new BodyDef();
		        bodyDef.type = BodyType.StaticBody;
		        float[] center = ((org.andengine.c.e.a) neckShape).D();
		        bodyDef.position.x = center[0] / 32.0f;
		        bodyDef.position.y = center[1] / 32.0f;
		        Body neckBody = physicsWorld.a(bodyDef);
		        PolygonShape shape = new PolygonShape();
		        shape.set(torsoTriangle);
		        // Box2D copies the shape into the fixture, so disposing the PolygonShape right
		        // after createFixture is allowed.
		        dynamicFixture.shape = shape;
		        neckBody.createFixture(dynamicFixture);
		        shape.dispose();

		        // The static neck body becomes the weld target for every worn slot item.
		        anchorBody = neckBody;
				itemSprites[item.id].a(anchorBody);

				// Only physicsConnectors[0] is assigned; reloadItem relies on it when item 2
				// changes.
				physicsConnectors = new org.andengine.d.a.a.b[2];
		        physicsConnectors[0] = new org.andengine.d.a.a.b(itemSprites[item.id], anchorBody);

		        physicsWorld.a(physicsConnectors[0]);
			}
		}

        // create chain physics joints
        chainBodies = new Body[2];
        
        // Chain 0 is built from item 11 with 18 boxes spaced from 18 and boxLenIdx 2; chain 1 from
        // item 12 with 14 boxes spaced from 22 and boxLenIdx 1. Each item's offsets are used
        // directly as the ball's pixel position.
        ItemData item = GameSettings.getItem(11);
        chainBodies[0] = addChain(item.offsetX, item.offsetY, 18, 18, 2);
        
        item=GameSettings.getItem(12);
        chainBodies[1] = addChain(item.offsetX, item.offsetY, 22, 14, 1);

        createItemBodies();
        createTabs();
		createTabPanel();
		
		// Three buttons share x at the right edge; photo is offset from pause by its own c() plus
		// 10, and exit by twice its c() plus 14. Pause uses one region for all three states, while
		// photo and exit use a second region (5 and 7) in the middle slot.
		pauseButton = new a_2(screenWidth - menuRegions[3].b() / 2, screenHeight / 4, menuRegions[3], menuRegions[3], menuRegions[3], A(), this);
		sprites.add(pauseButton);
		scene.c(pauseButton);
		scene.a((org.andengine.c.d.d) pauseButton);
		pauseButton.b(120);
		photoButton = new a_2(screenWidth - menuRegions[4].b() / 2, screenHeight / 4 - menuRegions[4].c() - 10, menuRegions[4], menuRegions[5], menuRegions[4], A(), this);
		sprites.add(photoButton);
		scene.c(photoButton);
		scene.a((org.andengine.c.d.d) photoButton);
		photoButton.b(120);
		exitButton = new a_2(screenWidth - menuRegions[6].b() / 2, screenHeight / 4 - menuRegions[6].c() *2 - 14, menuRegions[6], menuRegions[7], menuRegions[6], A(), this);
		sprites.add(exitButton);
		scene.c(exitButton);
		scene.a((org.andengine.c.d.d) exitButton);
		exitButton.b(120);
		showBackground();
		scene.C();
		return scene;
	}
	
	@Override
	public void onBackPressed() {
		// Multiplies the world x back to pixels so the next addChain call starts each ball where
		// it was left; y is not saved because the slider joint only allows movement along x.
		GameSettings.getItem(11).offsetX = chainBodies[0].getPosition().x * 32;
		GameSettings.getItem(12).offsetX = chainBodies[1].getPosition().x * 32;
		GameSettings.saveItems(this);
		super.onBackPressed();
	}
	

	@Override
	public final void a(a_2 spriteInTouch) {

		// HUD buttons are checked before tabs. A touched a_2 that matches none of them is
		// ignored.
		if (spriteInTouch == pauseButton) {
			// Photo pauses first, then saves a screenshot; exit and close run their handlers on
			// the UI thread.
			setPaused(true);
		} else if (spriteInTouch == photoButton) {
			setPaused(true);
			saveScreenshot();
		} else if (spriteInTouch == exitButton) {
			runOnUiThread(new DressLayerCloser(this));
		} else if (spriteInTouch == closeButton) {
			runOnUiThread(new DressLayerDismisser(this));
		} else {
			// Tabs processor
			if (spriteInTouch == tileSprites[0]) {
				// A tab touch only changes currentTab and rebuilds the panel.
				currentTab = DressTab.BgTab;
				createTabPanel();
			}
			else if (spriteInTouch == tileSprites[1]) {
				currentTab = DressTab.HairTab;
				createTabPanel();
			}
			else if (spriteInTouch == tileSprites[2]) {
				currentTab = DressTab.EyeTab;
				createTabPanel();
			}
			else if (spriteInTouch == tileSprites[3]) {
				currentTab = DressTab.LipsTab;
				createTabPanel();
			}
			else if (spriteInTouch == tileSprites[4]) {
				currentTab = DressTab.MakeUpTab;
				createTabPanel();
			}
		}
	}
	
	/**
	 * Applies a slider choice to the item paired with currentTab and refreshes the tab tiles.
	 * Always returns false.
	 */
	@Override
	public final boolean onSelect(int index) {

		restartFlySound();
		// Apply variation
		if (currentTab == DressTab.BgTab) {
			// The background is not a sprite item, so its index is applied through loadBackground
			// and showPattern instead of reloadItem.
			GameSettings.getItem(10).layerIndex = index;
			loadBackground(index);
			showPattern();
		}
		else if(currentTab == DressTab.HairTab) {
			GameSettings.getItem(9).layerIndex = index;
			reloadItem(9);
		}
		else if(currentTab == DressTab.EyeTab) {
			GameSettings.getItem(6).layerIndex = index;
			reloadItem(6);
		}
		else if(currentTab == DressTab.LipsTab) {
			GameSettings.getItem(8).layerIndex = index;
			reloadItem(8);
		}
		else if(currentTab == DressTab.MakeUpTab) {
			GameSettings.getItem(13).layerIndex = index;
			reloadItem(13);
		}
		scene.C();

		// Every tile goes back to tabX and a_ 0.9, then only the current tab is shifted by -10 and
		// set to 1, so exactly one tile stands out.
		for (int i = 0; i < 5; i++) {
			tileSprites[i].b(tabX, tileSprites[i].o());
			tileSprites[i].a_(0.9f);
		}
		if (currentTab == DressTab.BgTab) {
			tileSprites[0].b(tileSprites[0].n() + -10, tileSprites[0].o());
			tileSprites[0].a_(1f);
		}
		else if (currentTab == DressTab.HairTab) {
			tileSprites[1].b(tileSprites[1].n() + -10, tileSprites[1].o());
			tileSprites[1].a_(1f);
		}
		else if (currentTab == DressTab.EyeTab) {
			tileSprites[2].b(tileSprites[2].n() + -10, tileSprites[2].o());
			tileSprites[2].a_(1f);
		}
		else if (currentTab == DressTab.LipsTab) {
			tileSprites[3].b(tileSprites[3].n() + -10, tileSprites[3].o());
			tileSprites[3].a_(1f);
		}
		else if (currentTab == DressTab.MakeUpTab) {
			tileSprites[4].b(tileSprites[4].n() + -10, tileSprites[4].o());
			tileSprites[4].a_(1f);
		}
		
		return false;
	}
	
	/**
	 * Touch-area handler. It starts a drag on a slot item or picks a chain-box variant, and on
	 * release either welds the item to the neck or leaves it loose. Any touch while paused only
	 * unpauses and is consumed.
	 */
	@Override
	public final boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final org.andengine.c.d.d pTouchedArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (paused) {
			setPaused(false);
			return true;
		}
		if (pSceneTouchEvent.f() && (pTouchedArea instanceof JointSprite)) {
			JointSprite sprite = (JointSprite) pTouchedArea;
			if (sprite != null) {
				// A chain box sets item gridX (1 or 2) to the variant at box position gridY; for
				// gridX 2, reloadItem also moves anchorBody.
				if (sprite.layerIndex == itemKind) {
					GameSettings.getItem(sprite.gridX).layerIndex = sprite.gridY;
					reloadItem(sprite.gridX);
				} else if (sprite.layerIndex == jointKind) {
					Body body = (Body) sprite.G();
					if (body != null) {
						// Picking up a worn item destroys its weld, adds it back to sprites, locks
						// its rotation and sets its slot count to 0, so it saves as loose unless
						// it is dropped on the neck again.
						if (sprite.joint != null) {
							physicsWorld.a(sprite.joint);
							sprite.joint = null;
							sprites.add(sprite);
							body.setFixedRotation(true);
							GameSettings.getSlotItem(sprite.gridY).count = 0;
						}
						// activeBody marks the body whose sensor fixture the scene handler turns
						// solid again on release.
						activeBody = body;
						Fixture box2dFixture =  body.getFixtureList().get(0);
						box2dFixture.setSensor(true);
						Filter filter = box2dFixture.getFilterData();
						filter.groupIndex = 0;
						box2dFixture.setFilterData(filter);
					}
				}
			}
			// At most one mouse joint exists; a second touch keeps the joint already in place.
			if (mouseJoint == null) {
				mouseJoint = createMouseJoint(sprite, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			return true;
		} else if (pSceneTouchEvent.g()
				|| pSceneTouchEvent.i()
				|| pSceneTouchEvent.j()) {
			// Dropped item: weld it to the neck body if it overlaps, otherwise leave it loose
			if (pTouchedArea instanceof JointSprite) {
				// Only slot items (jointKind) are handled on release; chain boxes and worn-item
				// sprites are ignored here.
				JointSprite sprite = (JointSprite) pTouchedArea;
				if (sprite.layerIndex == jointKind) {
					Body body = (Body) sprite.G();
					if (body != null) {
						ItemData item = GameSettings.getSlotItem(sprite.gridY);
						if (sprite.a(itemSprites[2])) {
							// The welded body may rotate again so it turns with anchorBody.
							// activeBody is cleared so the scene handler, if it gets the same
							// release, does not make the welded fixture solid.
							body.setFixedRotation(false);
							WeldJointDef jointDef = new WeldJointDef();
							Vector2 anchor = org.andengine.d.a.a.a.a.a(0.5f, 0.5f);
							jointDef.initialize(anchorBody, body, anchor);
							org.andengine.d.a.a.a.a.a(anchor);
							sprite.joint = physicsWorld.a(jointDef);
							activeBody = null;
							sprites.remove(sprite);
							Fixture box2dFixture =  body.getFixtureList().get(0);
							box2dFixture.setSensor(true);
							Filter filter = box2dFixture.getFilterData();
							filter.groupIndex = 0;
							item.count = 1;
						} else {
							// The loose path makes the fixture solid again and applies the filter,
							// with count 0 recording the item as not worn.
							body.setFixedRotation(true);
							Fixture box2dFixture =  body.getFixtureList().get(0);
							box2dFixture.setSensor(false);
							Filter filter = box2dFixture.getFilterData();
							filter.groupIndex = 0;
							box2dFixture.setFilterData(filter);
							item.count = 0;
						}
						// Offsets are stored as half the current position; createItemBodies
						// doubles them on the next load.
						item.offsetX = sprite.n() / 2f;
						item.offsetY = sprite.o() / 2f;
					}
				}
			}
		}
		return false;
	}
	

	/**
	 * Loads the dress settings, background 2, patterns and sounds; c() reads the GameSettings
	 * items, so this loading must have happened before the scene is built.
	 */
	@Override
	protected final void b() {
		GameSettings.load(this, ConfigFile.DressCnf, getAssets());
		loadBackground(2);
		loadPatterns();
		loadSounds();
	}

	@Override
	public final boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent) {

		if (physicsWorld != null) {
			// Code 0 only ends a pause and is never consumed. Code 1, or 3 for a cancelled touch,
			// removes the drag joint and makes activeBody's fixture solid again. Code 2 moves the
			// drag target, converted to physics units.
			switch (pSceneTouchEvent.e()) {
			// Returning false on a press lets the touch areas handle it, which is where drags
			// start.
			case MotionEvent.ACTION_DOWN:
				if (paused) {
					setPaused(false);
				}
				return false;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mouseJoint != null) {
					if (activeBody != null) {
						// Only the first fixture is made solid; bodies built through the same
						// factory here are expected to have one fixture.
						Fixture box2dFixture =  activeBody.getFixtureList().get(0);
						box2dFixture.setSensor(false);
						activeBody = null;
					}
					physicsWorld.a(mouseJoint);
					mouseJoint = null;
					return true;
				}
				return false;
			case MotionEvent.ACTION_MOVE:
				if (mouseJoint != null) {
					final Vector2 vec = org.andengine.d.a.a.a.a.a(
							pSceneTouchEvent.b() / 32.0f, pSceneTouchEvent.c() / 32.0f);
					mouseJoint.setTarget(vec);
					org.andengine.d.a.a.a.a.a(vec);
					return true;
				}
				return false;
			}
		}
		return false;
	}	
}
