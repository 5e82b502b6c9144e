package com.ixrazo.princessfeygidressing;

import android.view.KeyEvent;

import org.andengine.c.d.b_2;
import org.andengine.opengl.a.a_2;

public class MemoryGameLayer extends SceneBase implements CallbackListener, b_2, org.andengine.c.f.b, org.andengine.input.sensor.a.h{

	protected org.andengine.opengl.c.b_2[] spriteTextures = null;
	protected org.andengine.opengl.c.d.b[] extraTextures = null;
	protected org.andengine.opengl.c.d.b[] cardFaceTextures;//textures of the cards
	protected org.andengine.opengl.c.d.b[] buttonTextures;
	private org.andengine.opengl.c.d.b[] timerTextures;
	protected org.andengine.opengl.c.d.b dialogTexture;
	protected org.andengine.opengl.c.d.b levelStarTexture;
	protected org.andengine.e.i.a_2 gameAtlas, menuAtlas;
	protected org.andengine.e.i.j gameTexturePack, menuTexturePack;
		
	protected a_2 font; 
	
	protected int columns = 4;
	protected int rows = 6;
	protected int cursor = 0;
	protected int pairCount = (rows*columns)/2;
	private int initialPairCount = rows*columns/2;
	int matchedPairs = 0;
	
	protected int[] faceUseCount;
	protected DressSwitcher[] cards = null;
	
	//internals
	DressSwitcher firstFlipped = null;
	DressSwitcher secondFlipped = null;
	boolean hasDuplicateFace = false;
	AboutDlg dialog = null;
	protected org.andengine.b.b.b.b levelTimer = null;
	private ProgressBar timerBar = null;
	
	//configuration
	float revealTime = 0.4f;//timer value at which the revealed faces are hidden
	float maxTime = 1f;
	float currentTime = maxTime;
	float timeStep = currentTime/10;
	boolean revealPhaseDone = false;
	boolean levelEnded = false;
		
	//Starts a new game; also runs when the dialog's menu item is clicked.
	private void startNewGame()
	{//clean up old cards
		if(cards != null)
		{
			for(int i = 0; i< cards.length; i++)
			{
				if(cards[i]!=null)
				{
					cards[i].detach();

				}
				
				// Every slot is cleared, null or not, after its old card is detached.
				cards[i] = null;
			}
		}
		
		// Sized by pairCount, so rows, columns and pairCount must already hold the difficulty's
		// values. c() sets them before calling here.
		faceUseCount = new int[pairCount];
		cards = new DressSwitcher[columns*rows];
		float x,y, width, height, rowstep, colstep;
		// Layout derives from the card back size. With a 100 by 140 back, columns sit 120 apart
		// and each row's y is 160 less than the row before.
		y = this.screenHeight - this.cardFaceTextures[0].c() * 1.5f;
		x = 100;
		width = this.cardFaceTextures[0].b() + 20;
		height = this.cardFaceTextures[0].c() + 20;
		colstep = width;
		rowstep = -height;
		int cardid = 0;
		
		//timing and layout depend on the difficulty
		if(GameSettings.difficulty == Difficulty.HardMode)
		{
			revealTime = 0.3f;
			maxTime = 20;
			currentTime = maxTime;
			timeStep = currentTime/90;
			x = 100;
		}
		else if(GameSettings.difficulty == Difficulty.MediumMode)
		{
			revealTime = 0.4f;
			maxTime = 10;
			currentTime = maxTime;
			timeStep = currentTime/60;
			x = 100 + 40;
		}
		else if(GameSettings.difficulty == Difficulty.EasyMode)
		{
			revealTime = 0.3f;
			maxTime = 1f;
			currentTime = maxTime;
			timeStep = currentTime/20;
			x = 100 + 80;
			y += 100;
		}
		
		//create cards
		for( int rx = 0; rx < rows; rx++ )
		{
			for( int ry = 0; ry < columns; ry++ )
			{
				//a random face that is used at most twice
				int cardtype;
				// This loop ends only when it draws a face used fewer than twice. If the draw
				// range held fewer than pairCount faces, no draw could succeed once they were all
				// used twice. Since rows*columns is 2*pairCount in every difficulty, each face
				// ends up on exactly two cards (hard: 24 cards, 12 faces).
				while(true)
				{
					cardtype = randomInt(cursor, pairCount-1);
					if(faceUseCount[cardtype] == 0 || faceUseCount[cardtype] == 1)
						break;
				}
				//increment a cards use
				faceUseCount[cardtype]++;
				
				//create the card
				cardid = rx*(columns) + ry;
				// Face textures are offset by one because slot 0 is the card back. With slots 0 to
				// 12 filled, pairCount may not exceed 12, and hard mode uses exactly 12. Later
				// rows are dealt in later, after 1 + rx*0.25 s, so row 2 after 1.5 s.
				cards[cardid] = new DressSwitcher(x + ry*colstep, y + rx*rowstep,	
						cardFaceTextures[0],
						cardFaceTextures[cardtype+1], //frame 0 is for back view
						cardtype,cardid,rx,ry,1+rx*0.25f /*deal-in delay*/,this/*parent*/);				
				cards[cardid].a_(0.0f);
			}
		}
		
		revealPhaseDone = false;	
		levelEnded = false;
		
		//start the level timer
		levelTimer = new org.andengine.b.b.b.b(1,
		new MemoryGameTickListener(this));
		
		engine.a(levelTimer);
	}//startNewGame( )
	
	//global screen config
	@Override public final org.andengine.b.c.c a(){		
		this.camera = new org.andengine.b.a.a_2(this.screenWidth, this.screenHeight);
		camera.f();		
		org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(org.andengine.b.c.f.PORTRAIT_FIXED, 
			new org.andengine.b.c.a.d(screenWidth , screenHeight),
			camera);
		engineOptions.d().c();
		engineOptions.d().e();
        return engineOptions;
	}//createEngineOptions( )	
	
	
	public final void updateGame(float delta)
	{
		timerBar.setProgress(delta);
		//check and hide cards
		if(delta <= revealTime && !revealPhaseDone)
		{
			playMyauSound();
	
			revealPhaseDone = true;
			for(int i = 0; i < cards.length; i++)
			{
				if(cards[i].selected == true)
					continue;
				
				this.cards[i].animateSelect(true);
			}
		}//when hide phase is done
		else if(revealPhaseDone && levelEnded == false)
		{
			levelEnded = true;
			
			for(int i = 0; i < cards.length; i++)
			{
				if(cards[i].selected == true 
					&& cards[i].fading == false)
					this.cards[i].animateSelect(false);
			}
			
			//so that we can play again.
			firstFlipped = null;
			secondFlipped = null;
		}
		
		//check if times up.
		if(delta <= 0f)
		{
			//so that can no more play
			firstFlipped = null;
			secondFlipped = null;
			
			dialog = new AboutDlg(this, this);
			dialog.addHeader(screenWidth/4 + dialogTexture.b()/4 + 60, dialogTexture);
			dialog.K();
			scene.a(new org.andengine.c.b.b(0.1f,
					new MemoryGameRevealCallback(this)));

			org.andengine.c.d.b.a.b sprite = new org.andengine.c.d.b.a.b(1,
					this.buttonTextures[6], this.getVertexBufferObjectManager());
			sprite.a_(0.9f);			
			dialog.scaleDown();
			dialog.addItem(sprite);
			sprite.b(400, 380);
			dialog.addTitle(font, "Time's up");
			dialog.addSubtitle(font, "Game over");
		}
	}
	

	//reacts according to a flip and selection of the card
	protected final void flipCard(JointSprite button)
	{		
		
		int cardface = 0 ;
		//ignore click if already selected or two cards already flipped
		if(cards[button.layerIndex].selected || 
				 false == (firstFlipped == null || secondFlipped == null))
			 return;
		
		cardface = cards[button.layerIndex].frameIndex;
		
		//Decide which card will be revealed
		if(firstFlipped == null) firstFlipped = cards[button.layerIndex];
		else secondFlipped = cards[button.layerIndex];
		
		//set card to selected, play flip animation
		cards[button.layerIndex].toggle();
		
		hasDuplicateFace = false;
		//look for same cardtype in the selected list
		for(int i = 0; i < cards.length; i++ )
		{
			// Each face sits on exactly two cards, so another selected card with this face can
			// only be this card's partner.
			if(cards[i].selected && cards[i].frameIndex == cardface)
			{
				if(i != button.layerIndex)
				{
					hasDuplicateFace = true;
					break;
				}
			}
		}
		
		playFlipSound();
		
		//once two cards are flipped, check the pair after a delay
		if(firstFlipped == null || secondFlipped == null)
		{
			//ignore
		}
		else
		{
			// A match is resolved after 0.4 s and a mismatch after 1.0 s.
			scene.a(new org.andengine.c.b.b((hasDuplicateFace ? 0.4f : 1.0f),
					new MemoryGameCallback(this)));
		}	
	}
	

	
	@Override
	public final void a(org.andengine.c.f.a_2 button) {
		if(button == photoButton)//take a photo
		{
			this.setPaused(true);
			saveScreenshot();
		}
		else if(button == exitButton)//go back to menu
		{
			this.runOnUiThread(new MemoryGameFinishRunnable(this));
		}
	}
	
	//counts a matched pair and ends the level once all pairs are matched.
	protected final void checkLevelComplete( boolean hasDuplicateFace )
	{		
		if(hasDuplicateFace)
			matchedPairs++;
		
		// matchedPairs is never reset here or in startNewGame, so a restart must zero it first, as
		// onMenuItemClicked does.
		if(matchedPairs == pairCount)//game is complete.
		{	
			playWinSound();
			// The timer is unregistered before the field is cleared. startNewGame registers a
			// fresh one.
			engine.b(levelTimer);

			levelTimer = null;
			dialog = new AboutDlg(this, this);//creates the dlg
			dialog.addHeader(screenWidth/4 + dialogTexture.b()/4 + 60, dialogTexture);
			//At first show just the header without the items or cards
			dialog.K();
			// One star if the time left had fallen to revealTime or below, otherwise three.
			if(currentTime / maxTime <= revealTime)
			{
				dialog.addCards(levelStarTexture, 1);
			}
			else
			{
				dialog.addCards(levelStarTexture, 3);
			}			
			
			scene.a(new org.andengine.c.b.b(0.5f,
					new MemoryGameSoundCallback(this)));			
			org.andengine.c.d.b.a.b sprite = new org.andengine.c.d.b.a.b(1,
					this.buttonTextures[6], this.getVertexBufferObjectManager());			
			dialog.addItem(sprite);			
			sprite.a_(0.9f);
			
			
			dialog.scaleDown();			
			sprite.b(400, 380);
			dialog.addTitle(font, "Level Completed");
		}
	}
	
	

	@Override
	public final boolean onMenuItemClicked(org.andengine.c.d.b.a.a data) {
		boolean dispatch = false;	
		
		scene.c();
		switch(data.a())
		{
		case 1:
			// Reset before startNewGame, which leaves matchedPairs untouched.
			matchedPairs = 0;
			startNewGame();
			dispatch = true;
			break;
		}
		
		return dispatch;
	}

	//when the sprite is touched, flip it on the update thread
	@Override
	public final boolean a(org.andengine.input.a.a_2 touchEvent,
			org.andengine.c.d.d pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(touchEvent.f())
		{
			if(pTouchArea instanceof JointSprite){
				final JointSprite button = (JointSprite)pTouchArea;
				// The flip is queued to the update thread rather than run on the touch thread.
				this.runOnUpdateThread(new MemoryGameRunnable(this, button));
			}
		}
        return false;	
	}//onTouchEvent( )

	@Override
	protected final void b() {
		//setup the background depending on the difficulty
		GameSettings.load(this, ConfigFile.FrolarCnf, getAssets());
		if(GameSettings.difficulty == Difficulty.HardMode)
		{
			this.loadBackground(8);
		}
		else if(GameSettings.difficulty == Difficulty.MediumMode)
		{
			this.loadBackground(2);
		}
		else if(GameSettings.difficulty == Difficulty.EasyMode)
		{
			this.loadBackground(8);
		}
		
		//Set the font to use 
	    this.font = org.andengine.opengl.a.b.a(this.getTextureManager(),
	    		this.getTextureManager(),
	    		this.getAssets(), "Vanilla.ttf");
		this.font.c();
			
		loadPatterns();
		loadSounds();
	}

	@Override
	protected final org.andengine.c.d.e c() {
		
		//create the scene
		layerIndex = 0;
		scene = new org.andengine.c.d.e();
		scene.a(this);//set as touch listener
		
		createPhysicsWorld();
		showPattern();
		showBackground();
		
		try {
			org.andengine.e.i.b textureAtlasBuilder = new org.andengine.e.i.b(getAssets(), this.getTextureManager());
			cardFaceTextures = new org.andengine.opengl.c.d.b[15];

			
			if(GameSettings.difficulty == Difficulty.HardMode)
			{				
				//load the texture pack.
				this.gameAtlas = textureAtlasBuilder.a(
						"gfx/TexturePackMemoryGame.xml", "gfx/");
				this.gameAtlas.b();
				this.gameTexturePack = this.gameAtlas.a();
			
				//setup number of cards
				this.columns = 4;
				this.rows = 6;
				this.cursor = 0;
				this.pairCount = rows*columns/2;

				//texture association, index 0 is the back of the card
				cardFaceTextures[0] = this.gameTexturePack.a(2);
				cardFaceTextures[1] = this.gameTexturePack.a(3);
				cardFaceTextures[2] = this.gameTexturePack.a(7);
				cardFaceTextures[3] = this.gameTexturePack.a(8);
				cardFaceTextures[4] = this.gameTexturePack.a(9);
				cardFaceTextures[5] = this.gameTexturePack.a(10);
				cardFaceTextures[6] = this.gameTexturePack.a(11);
				cardFaceTextures[7] = this.gameTexturePack.a(12);
				cardFaceTextures[8] = this.gameTexturePack.a(13);
				cardFaceTextures[9] = this.gameTexturePack.a(14);
				cardFaceTextures[10] = this.gameTexturePack.a(4);
				cardFaceTextures[11] = this.gameTexturePack.a(5);
				cardFaceTextures[12] = this.gameTexturePack.a(6);				
			}
			else if(GameSettings.difficulty == Difficulty.MediumMode)
			{
				//load the texture pack.
				this.gameAtlas = textureAtlasBuilder.a(
						"gfx/TexturePackMemoryGameMed.xml", "gfx/");
				this.gameAtlas.b();
				this.gameTexturePack = this.gameAtlas.a();
			
				//setup number of cards
				this.columns = 3;
				this.rows = 4;
				this.pairCount = rows*columns/2;
				this.cursor = 0;
				//texture association, index 0 is the back of the card
				cardFaceTextures[0] = this.gameTexturePack.a(0);
				cardFaceTextures[1] = this.gameTexturePack.a(1);
				cardFaceTextures[2] = this.gameTexturePack.a(5);
				cardFaceTextures[3] = this.gameTexturePack.a(6);
				cardFaceTextures[4] = this.gameTexturePack.a(7);
				cardFaceTextures[5] = this.gameTexturePack.a(8);
				cardFaceTextures[6] = this.gameTexturePack.a(9);
				cardFaceTextures[7] = this.gameTexturePack.a(10);
				cardFaceTextures[8] = this.gameTexturePack.a(11);
				cardFaceTextures[9] = this.gameTexturePack.a(12);
				cardFaceTextures[10] = this.gameTexturePack.a(2);
				cardFaceTextures[11] = this.gameTexturePack.a(3);
				cardFaceTextures[12] = this.gameTexturePack.a(4);				
			}
			else if(GameSettings.difficulty == Difficulty.EasyMode)
			{
				//load the texture pack.
				this.gameAtlas = textureAtlasBuilder.a(
						"gfx/TexturePackMemoryGameEasy.xml", "gfx/");
				this.gameAtlas.b();
				this.gameTexturePack = this.gameAtlas.a();
			
				//setup number of cards
				this.columns = 2;
				this.rows = 3;
				this.pairCount = rows*columns/2;
				this.cursor = 0;
				//texture association, index 0 is the back of the card
				cardFaceTextures[0] = this.gameTexturePack.a(0);
				cardFaceTextures[1] = this.gameTexturePack.a(1);
				cardFaceTextures[2] = this.gameTexturePack.a(5);
				cardFaceTextures[3] = this.gameTexturePack.a(6);
				cardFaceTextures[4] = this.gameTexturePack.a(7);
				cardFaceTextures[5] = this.gameTexturePack.a(8);
				cardFaceTextures[6] = this.gameTexturePack.a(9);
				cardFaceTextures[7] = this.gameTexturePack.a(10);
				cardFaceTextures[8] = this.gameTexturePack.a(11);
				cardFaceTextures[9] = this.gameTexturePack.a(12);
				cardFaceTextures[10] = this.gameTexturePack.a(2);
				cardFaceTextures[11] = this.gameTexturePack.a(3);
				cardFaceTextures[12] = this.gameTexturePack.a(4);				
			}
	
		} catch(org.andengine.e.i.a.a e){
			org.andengine.e.d.a.a(e);
		}

		//load the menu textures of this game
		try {
			org.andengine.e.i.b textureAtlasBuilder = new org.andengine.e.i.b(getAssets(), this.getTextureManager());

			//load the texture pack.
			this.menuAtlas = textureAtlasBuilder.a(
					"gfx/TexturePackMenuMemory.xml", "gfx/");
			this.menuAtlas.b();
			this.menuTexturePack = this.menuAtlas.a();
			
		} catch (org.andengine.e.i.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		
		//create button textures.
		this.buttonTextures = new org.andengine.opengl.c.d.b[7];
		this.buttonTextures[0] = this.menuTexturePack.a(3);
		this.buttonTextures[1] = this.menuTexturePack.a(2);
		this.buttonTextures[2] = this.menuTexturePack.a(1);
		this.buttonTextures[3] = this.menuTexturePack.a(5);
		this.buttonTextures[4] = this.menuTexturePack.a(4);
		this.buttonTextures[5] = this.menuTexturePack.a(7);
		this.buttonTextures[6/*ok button*/] = this.menuTexturePack.a(6);
		
		this.timerTextures = new org.andengine.opengl.c.d.b[4];
		this.timerTextures[0] = this.menuTexturePack.a(11);
		this.timerTextures[1] = this.menuTexturePack.a(9);
		this.timerTextures[2] = this.menuTexturePack.a(8);
		this.dialogTexture = this.menuTexturePack.a(0);
		this.levelStarTexture = this.menuTexturePack.a(12);		
		{			
			timerBar = new ProgressBar(timerTextures[0].b()/2
					+60, screenHeight - buttonTextures[3].c(), this, timerTextures);
		}
		//add the timer bar to scene.
		scene.c(timerBar);
		
		timerBar.setProgress(100);			
			
		// The photo button sits 10 px left of the back-to-menu button, right of the timer bar.
		this.photoButton = new org.andengine.c.f.a_2(screenWidth - this.buttonTextures[3].b() - this.buttonTextures[0].b()/2 - 70, 
				screenHeight - this.buttonTextures[3].c(), 
				this.buttonTextures[0],/*take a photo btn */
				this.buttonTextures[1],/* onpress texture*/ 
				this.buttonTextures[0],/* return back to normal no selection*/
				this.getVertexBufferObjectManager(),
				this);/*touched interface*/
		
		this.sprites.add(this.photoButton);
				
		scene.c(this.photoButton);
		scene.a((org.andengine.c.d.d) this.photoButton);
		
		this.photoButton.b(120);
		
		this.exitButton = new org.andengine.c.f.a_2(screenWidth - this.buttonTextures[3].b()/2 - 60, 
				screenHeight - this.buttonTextures[3].c(), 
				this.buttonTextures[3],/*go back to menu btn */
				this.buttonTextures[4],/* onpress texture*/ 
				this.buttonTextures[3],/* return back to normal no selection*/
				this.getVertexBufferObjectManager(),
				this);/*touched interface*/
		
		this.sprites.add(this.exitButton);
				
		scene.c(this.exitButton);
		scene.a((org.andengine.c.d.d) this.exitButton);
		
		this.exitButton.b(120);
		
		
		//Start a new memory game.
		startNewGame();		
		
		scene.C();		
		return scene;
	}
	
	@Override
	protected final void onLeaveScene()
	{
		portrait = false;
		super.onLeaveScene();
	}
	
    //when we hit the device return button
    @Override
    public void onBackPressed() {    	
    	// Saved before the default handling, which may finish the activity.
    	GameSettings.saveItems(this);
    	super.onBackPressed();
    }		
		
	@Override
	public boolean onKeyDown( int iKeyCode, KeyEvent keyInfo )
	{
		boolean handled;

		// While scene.L() holds, back hides the dialog and is consumed.
		if( iKeyCode == KeyEvent.KEYCODE_BACK && keyInfo.getAction( ) == KeyEvent.ACTION_DOWN )
		{
			if(scene.L())
			{
				dialog.d();//hide dialog
				handled = true;
			}
			else
			{
				handled = super.onKeyDown( iKeyCode, keyInfo );
			}
		}
		else
		{
			scene.d();
			handled = super.onKeyDown( iKeyCode, keyInfo );
		}

		return handled;
	}
}
