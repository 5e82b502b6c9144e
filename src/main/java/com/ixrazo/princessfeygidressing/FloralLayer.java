/*
 * Runs a flower-arranging scene. It loads texture packs and HUD buttons, builds a vase from
 * per-vase image and wall-shape assets, and places one Box2D-backed stem sprite, with a child head
 * sprite, for each ExtendedItemData in the current vase's ItemGroup from GameSettings. A tab
 * slider offers backgrounds, vases or flower types: onSelect applies a background directly and
 * posts FloralPageRunnable or FloralTabRunnable for the other two. Sprites and data are tied
 * together by flowerId through placedFlowers, selectedSprite and currentVaseIndex. Dragging a
 * flower makes its body dynamic, and releasing it writes the position back into the item data that
 * GameSettings.saveItems receives.
 */
package com.ixrazo.princessfeygidressing;

import android.content.res.AssetManager;
import android.util.Log;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.andengine.b.a.a_2;
import org.andengine.c.d.b_2;
import org.andengine.e.f_2;

/**
 * Builds the scene and also listens for the slider (onSelect), button clicks, scene touches and
 * area touches. The static helpers placeVase and selectFlower receive this layer and edit its
 * fields directly.
 */
public class FloralLayer extends SceneBase
        implements IndexSelectListener , b_2 , org.andengine.c.d.c ,org.andengine.c.f.b, org.andengine.input.sensor.a.h 
        {

    /**
     * Stem textures sit in the slots below flowerTextureOffset and are picked by
     * GameState.stemIndex. Head textures sit at flowerTextureOffset + layerIndex, so layer 0 is
     * slot 2.
     */
    private org.andengine.opengl.c.d.b[] flowerTextures;

    /**
     * Slots 0 to 2 dress the slider, slots 3 to 11 are the HUD button states, and the slots from
     * menuTextureOffset on are the three tab buttons.
     */
    private org.andengine.opengl.c.d.b[] menuTextures;
 
    
    private org.andengine.opengl.c.d.b[] bgTabTextures;
    private org.andengine.opengl.c.d.b[] vaseTabTextures;
    private org.andengine.opengl.c.d.b[] flowerTabTextures;

    /**
     * Both offsets are set in c() and must equal the number of leading slots filled before the
     * indexed part of each array: 2 for flowers and 12 for menus.
     */
    private int flowerTextureOffset;
    private int menuTextureOffset;

    private org.andengine.e.i.a_2 flowerPack;
    private org.andengine.e.i.j flowerTexturePack;
    private org.andengine.e.i.a_2 menuPack;
    private org.andengine.e.i.j menuTexturePack;

    /**
     * When true, c() fills only head layers 0 to 23 and sizes flowerTabTextures to 24, so layer
     * indexes must then stay below 24.
     */
    private boolean lowResolution = false;

    // vases

    protected org.andengine.opengl.c.b_2[] vaseTextures = null;
    /**
     * Index 0 holds the top half of the vase and index 1 the bottom half, in the same order as
     * vaseTextures.
     */
    protected org.andengine.opengl.c.d.b[] vaseRegions = null;


    // floral tabs

    private FloralTab currentTab = FloralTab.VaseTab;
    // Whether the flower tab was last built with its items, that is with a flower selected.
    private boolean flowerTabFilled;

    /**
     * The click handler resets both to 1.0 before it checks the 12-flower and 1-flower limits.
     * Only the button whose limit is reached then gets 0.5, and placeVase does the same when it
     * builds a vase.
     */
    protected org.andengine.c.f.d addFlowerButton = null;
    protected org.andengine.c.f.d removeFlowerButton = null;
    /**
     * Index 0 switches to BgTab, 1 to VaseTab and 2 to FlowerTab. tabButtonX is the x each tab
     * returns to before onSelect shifts the current tab 10 px left.
     */
    org.andengine.c.f.a_2[] tabButtons;
    float tabButtonX;

    /**
     * Stays -1 until placeVase first runs, so that first call always sees a different index and
     * builds the vase. It also chooses the ItemGroup that every handler reads.
     */
    protected int currentVaseIndex = -1;
    
    /**
     * Holds the static base-and-walls body of the current vase, or null before the first vase is
     * built.
     */
    Body vaseBody = null;
    JointSprite topVaseSprite = null;
    JointSprite bottomVaseSprite = null;

    /**
     * Holds one stem sprite per child of the current vase. Entries are matched to their
     * ExtendedItemData through flowerId.
     */
    ArrayList<JointSprite> placedFlowers= new ArrayList<JointSprite>(); //Container for held flowers
    
    //Reference to the currently dragged sprite
    private JointSprite draggedSprite = null;
    
    /**
     * Null means no flower is selected. addFlower selects the flower it builds only when this is
     * null, so callers clear it first to make a new or rebuilt flower the selection.
     */
    JointSprite selectedSprite = null;

    // adds a rotated box fixture; positions and sizes are given in pixels
    static void addBoxFixture(Body body, FixtureDef fixtureDef, float centerX, float centerY, float halfWidth,
            float halfHeight, float angle) {
        PolygonShape shape = new PolygonShape();
        // Every pixel value is divided by 32 before it reaches Box2D. A center of (64, -96)
        // becomes (2, -3), and half sizes of 20 by 10 become 0.625 by 0.3125.
        Vector2 center = org.andengine.d.a.a.a.a.a(centerX / 32.0F, centerY / 32.0F);
        shape.setAsBox(halfWidth / 32.0F, halfHeight / 32.0F, center, org.andengine.e.f.a.b(angle));
        fixtureDef.shape = shape;
        // Box2D copies the shape into the new fixture, which is why the shape can be disposed
        // right after createFixture.
        body.createFixture(fixtureDef);
        // The center vector is handed back to the same helper that produced it once setAsBox no
        // longer needs it.
        org.andengine.d.a.a.a.a.a(center);
        shape.dispose();
    }

    // changes the type of the selected flower and rebuilds its sprite
    static void selectFlower(FloralLayer layer, int flowerType) {
        // selectedSprite is set whenever the flower tab offers types: with none selected the tab
        // has no items. Picking the type the flower already has returns before anything is rebuilt.
        boolean found = false;
        // The vase data is fetched by currentVaseIndex, so placeVase must have run first.
        final ItemGroup vase = GameSettings.getLevel(layer.currentVaseIndex);
        ExtendedItemData data = null;
        boolean changed = false;
        // Only the first vase.count children are searched. The child whose id matches the selected
        // flower takes the new layer index.
        for (int i = 0; i < vase.count; i++) {
            data = vase.children.get(i);
            if (data.id == layer.selectedSprite.flowerId) {
                if (data.layerIndex == flowerType)
                    return;
                data.layerIndex = flowerType;
                changed = true;
                break;
            }
        }
        // If no child matches the selected flower, nothing is rebuilt.
        if (!changed) {
            Log.e("jopa", "jopa");
            return;
        }
        JointSprite target = null;
        // The sprite is looked up by the same flowerId and dropped from placedFlowers before it is
        // destroyed, so the list never holds both the old and the rebuilt sprite.
        for (int i = 0; i < layer.placedFlowers.size(); i++) {
            target = layer.placedFlowers.get(i);
            if (target.flowerId == layer.selectedSprite.flowerId) {
                layer.placedFlowers.remove(i);
                found = true;
                break;
            }
        }
        if (!found) {
            Log.e("jopa", "jopa");
            return;
        }
        // keep the current sprite position
        data.rotation = layer.selectedSprite.u();
        // addFlower applies the stored rotation through e() as it is, and this is the value it
        // reads back when the flower is rebuilt.
        data.offsetX = layer.selectedSprite.n();
        data.offsetY = layer.selectedSprite.o();
        // destroy old flower
        Body box2DBody = (Body) target.G();
        layer.physicsWorld.a(box2DBody);
        layer.physicsWorld.b(target.physicsConnector);
        layer.scene.b((org.andengine.c.d.d) target);
        if (target.z() != null)
            layer.scene.b((org.andengine.c.d.d) target.z());
        target.B();
        target.A();
        // Clearing the selection makes addFlower select the rebuilt flower, so the flower tab
        // keeps acting on the same flower id.
        layer.selectedSprite = null;
        layer.addFlower(data);
    }

    // replaces the vase and all of its flowers
    static void placeVase(FloralLayer layer, int vaseIndex) {
        // When the vase index is unchanged, nothing is rebuilt and only FloralDropRunnable is posted.
        layer.a(new FloralDropRunnable(layer));
        if (layer.currentVaseIndex != vaseIndex) {
            layer.currentVaseIndex = vaseIndex;
            layer.selectedSprite = null;
            // Each placed flower's body and scene entries are removed, and the list is then
            // cleared so addFlower can refill it from the new vase's children.
            for (int j = 0; j < layer.placedFlowers.size(); j++) {
                JointSprite target = layer.placedFlowers.get(j);
                Body box2DBody = (Body) target.G();
                layer.physicsWorld.a(box2DBody);
                layer.scene.b((org.andengine.c.d.d) target);
                if (target.z() != null)
                    layer.scene.b((org.andengine.c.d.d) target.z());
                target.B();
                target.A();
            }
            layer.placedFlowers.clear();
            layer.physicsWorld.a();
            // Read after currentVaseIndex has changed, so it describes the new vase.
            final ItemGroup vase = GameSettings.getLevel(layer.currentVaseIndex);
            // On the first call there is no previous vase body. After that, the old body is
            // switched to dynamic before physicsWorld.a receives it.
            if (layer.vaseBody != null) {
                layer.vaseBody.setType(BodyType.DynamicBody);
                layer.physicsWorld.a(layer.vaseBody);
            }
            // Old vase textures and sprites exist only after an earlier call, and the null check
            // on vaseTextures detects that.
            if (layer.vaseTextures != null) {
                layer.vaseTextures[0].h();
                layer.vaseTextures[1].h();
                layer.topVaseSprite.A();
                layer.bottomVaseSprite.A();
            }
            layer.vaseTextures = new org.andengine.opengl.c.b.a[2];
            layer.vaseRegions = new org.andengine.opengl.c.d.d[2];
            try {
                // The top half is named from vase.imagePattern, with the index filled in by
                // String.format. The bottom half is built as prefix + "_down" + index + ".png", so
                // index 3 with prefix "vase" loads "gfx/" + assetPath + "vase_down3.png".
                layer.vaseTextures[0] = new org.andengine.opengl.c.b.a(layer.getTextureManager(), layer.getAssets(),
                        String.format("gfx/" + layer.assetPath + vase.imagePattern, Integer.valueOf(vase.layerIndex)),
                        org.andengine.opengl.c.g.f);
                layer.vaseTextures[1] = new org.andengine.opengl.c.b.a(layer.getTextureManager(), layer.getAssets(),
                        "gfx/" + layer.assetPath + vase.imageName + "_down" + vase.layerIndex + ".png",
                        org.andengine.opengl.c.g.f);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            layer.vaseRegions[0] = org.andengine.opengl.c.d.e.a(layer.vaseTextures[0]);
            layer.vaseRegions[1] = org.andengine.opengl.c.d.e.a(layer.vaseTextures[1]);
            layer.vaseTextures[0].g();
            layer.vaseTextures[1].g();
            // Each half is placed at half of its texture's a() plus vase.offsetX: with a() of 300
            // and offsetX 90, x is 240. The same rule with b() and offsetY gives y.
            layer.topVaseSprite = new JointSprite(layer.vaseTextures[0].a() / 2 + vase.offsetX,
                    layer.vaseTextures[0].b() / 2 + vase.offsetY, layer.vaseRegions[0], vase.id, layer);
            layer.bottomVaseSprite = new JointSprite(layer.vaseTextures[1].a() / 2 + vase.offsetX,
                    layer.vaseTextures[1].b() / 2 + vase.offsetY, layer.vaseRegions[1], vase.id, layer);
            // The bottom half is attached to the scene before the top half.
            layer.scene.c(layer.bottomVaseSprite);
            layer.scene.c(layer.topVaseSprite);
            // The halves sit two z steps apart, so a flower with priority vase.priority - 1 draws in
            // front of the bottom half and behind the top half.
            layer.bottomVaseSprite.b(vase.priority - 2);
            layer.topVaseSprite.b(vase.priority);
            layer.topVaseSprite.a_(0.9F);
            layer.scene.C();
            // read the vase wall shape
            AssetManager assets = layer.getAssets();
            // The wall-shape file is chosen by the same layerIndex used in the image names, so
            // layer 3 reads vases_physic/vase3.cnf.
            int index = vase.layerIndex;
            try {
                InputStream s = assets.open("vases_physic/vase" + index + ".cnf");
                String line = new BufferedReader(new InputStreamReader(s)).readLine();
                // Only the first line is read, as five values split by f_2.d: baseWidth,
                // rightWallHeight, leftWallHeight, leftWallAngle and rightWallAngle, in that
                // order. The LayoutMargins fields are static, so if the file is missing or empty
                // they keep the previous vase's values.
                if (line != null) {
                    String[] values = f_2.d.split(line);
                    LayoutMargins.baseWidth = Float.parseFloat(values[0]);
                    LayoutMargins.rightWallHeight = Float.parseFloat(values[1]);
                    LayoutMargins.leftWallHeight = Float.parseFloat(values[2]);
                    LayoutMargins.leftWallAngle = Float.parseFloat(values[3]);
                    LayoutMargins.rightWallAngle = Float.parseFloat(values[4]);
                    s.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // The base is a static body at the bottom texture's horizontal middle plus offsetX and
            // at vase.offsetY, with baseWidth * 4 and 20 passed as its size. With baseWidth 50,
            // that size is 200 by 20.
            layer.vaseBody = org.andengine.d.a.a.d.a(layer.physicsWorld,
                    layer.vaseTextures[1].a() / 2 + vase.offsetX, vase.offsetY, LayoutMargins.baseWidth * 4.0F, 20.0F,
                    0.0F, BodyType.StaticBody, layer.vaseFixtureDef);
            layer.vaseBody.setBullet(true);
            // The right wall sits baseWidth * 2 - 10 right of the base's world center and
            // rightWallHeight * 2 along y, with half height rightWallHeight * 2 and its angle
            // negated. With baseWidth 50, the sideways offset is 90.
            addBoxFixture(layer.vaseBody, layer.vaseFixtureDef,
                    layer.vaseBody.getWorldCenter().x + LayoutMargins.baseWidth * 2.0F - 10.0F,
                    layer.vaseBody.getWorldCenter().y + LayoutMargins.rightWallHeight * 2.0F,
                    10.0F, LayoutMargins.rightWallHeight * 2.0F, -1.0F * LayoutMargins.rightWallAngle);
            // The left wall mirrors the right one, using its own height and the stored angle
            // unnegated, so equal angles in the file tilt the two walls in opposite directions.
            addBoxFixture(layer.vaseBody, layer.vaseFixtureDef,
                    layer.vaseBody.getWorldCenter().x - LayoutMargins.baseWidth * 2.0F + 10.0F,
                    layer.vaseBody.getWorldCenter().y + LayoutMargins.leftWallHeight * 2.0F,
                    10.0F, LayoutMargins.leftWallHeight * 2.0F, LayoutMargins.leftWallAngle);
            // Only the exact limit counts get 0.5 here, matching the 12 and 1 checks in the click
            // handler.
            if (vase.count == 12) {
                layer.addFlowerButton.a_(0.5F);
            } else if (vase.count == 1) {
                layer.removeFlowerButton.a_(0.5F);
            }
            // Flowers are built after the vase body exists. Because selectedSprite was cleared,
            // the first child becomes the selection.
            for (int i = 0; i < vase.count; i++) {
                layer.addFlower(vase.children.get(i));
            }
            layer.scene.C();
            return;
        }
    }

    /**
     * Sizes the camera to screenWidth by screenHeight and fixes the orientation to portrait.
     */
    @Override
    public final  org.andengine.b.c.c a() {
    	camera = new a_2(screenWidth, screenHeight);

        final  org.andengine.b.c.c engineOptions = new  org.andengine.b.c.c(org.andengine.b.c.f.PORTRAIT_FIXED,
                new org.andengine.b.c.a.d(screenWidth, screenHeight), camera);

        engineOptions.d().c();
        engineOptions.d().e();

        return engineOptions;
    }   

    /**
     * GameSettings must be loaded before item 10 is read. That item's layerIndex holds the
     * background index that the BgTab branch of onSelect writes.
     */
    @Override
    protected final void b() {

        // Load Data
    	GameSettings.load(this, ConfigFile.FrolarCnf ,getAssets());
    	loadBackground(GameSettings.getItem(10).layerIndex);

        loadPatterns();
        loadSounds();
    }
    
    /**
     * Builds the scene once: physics world, texture packs, background and pattern, the three tab
     * buttons, the slider through rebuildTabMenu, and the five HUD buttons. No vase or flower is
     * created here.
     */
    @Override
    protected final org.andengine.c.d.e c() {
    	layerIndex = 30;
    	
        scene = new org.andengine.c.d.e();

        // This layer receives both scene touches and area touches, which together drive the flower
        // drag below.
        scene.a((org.andengine.c.d.c)this);
        scene.a((b_2)this);
        
        createPhysicsWorld();

        try {
            // If a pack fails to load, the exception is passed to org.andengine.e.d.a.a instead of
            // being thrown.
            this.flowerPack = new org.andengine.e.i.b(this.getAssets(), this.getTextureManager()).a("gfx/TexturePackGameFlower.xml", "gfx/");
            this.flowerPack.b();

            this.flowerTexturePack = this.flowerPack.a();
        } catch (final  org.andengine.e.i.a.a e) { org.andengine.e.d.a.a(e); }

        // The first two slots come straight from pack entries 0 and 1, and the heads start at slot
        // 2.
        flowerTextureOffset = 2;
        flowerTextures = new org.andengine.opengl.c.d.b[flowerTextureOffset + 43];
        flowerTextures[0] = this.flowerTexturePack.a(0);
        flowerTextures[1] = this.flowerTexturePack.a(1);
        // The pack order differs from the layer order, so each layer is mapped by hand. Layer 2
        // uses pack entry 14, and layer 10 uses entry 4.
        flowerTextures[flowerTextureOffset + 0] = this.flowerTexturePack.a(2);
        flowerTextures[flowerTextureOffset + 1] = this.flowerTexturePack.a(3);
        flowerTextures[flowerTextureOffset + 2] = this.flowerTexturePack.a(14);
        flowerTextures[flowerTextureOffset + 3] = this.flowerTexturePack.a(25);
        flowerTextures[flowerTextureOffset + 4] = this.flowerTexturePack.a(36);
        flowerTextures[flowerTextureOffset + 5] = this.flowerTexturePack.a(40);
        flowerTextures[flowerTextureOffset + 6] = this.flowerTexturePack.a(41);
        flowerTextures[flowerTextureOffset + 7] = this.flowerTexturePack.a(42);
        flowerTextures[flowerTextureOffset + 8] = this.flowerTexturePack.a(43);
        flowerTextures[flowerTextureOffset + 9] = this.flowerTexturePack.a(44);
        flowerTextures[flowerTextureOffset + 10] = this.flowerTexturePack.a(4);
        flowerTextures[flowerTextureOffset + 11] = this.flowerTexturePack.a(5);
        flowerTextures[flowerTextureOffset + 12] = this.flowerTexturePack.a(6);
        flowerTextures[flowerTextureOffset + 13] = this.flowerTexturePack.a(7);
        flowerTextures[flowerTextureOffset + 14] = this.flowerTexturePack.a(8);
        flowerTextures[flowerTextureOffset + 15] = this.flowerTexturePack.a(9);
        flowerTextures[flowerTextureOffset + 16] = this.flowerTexturePack.a(10);
        flowerTextures[flowerTextureOffset + 17] = this.flowerTexturePack.a(11);
        flowerTextures[flowerTextureOffset + 18] = this.flowerTexturePack.a(12);
        flowerTextures[flowerTextureOffset + 19] = this.flowerTexturePack.a(13);
        flowerTextures[flowerTextureOffset + 20] = this.flowerTexturePack.a(15);
        flowerTextures[flowerTextureOffset + 21] = this.flowerTexturePack.a(16);
        flowerTextures[flowerTextureOffset + 22] = this.flowerTexturePack.a(17);
        flowerTextures[flowerTextureOffset + 23] = this.flowerTexturePack.a(18);
        // Layers 24 to 42 are loaded only at full resolution, while flowerTextures is sized for
        // all 43 layers either way.
        if (!lowResolution) {
        	flowerTextures[flowerTextureOffset + 24] = this.flowerTexturePack.a(19);
            flowerTextures[flowerTextureOffset + 25] = this.flowerTexturePack.a(20);
            flowerTextures[flowerTextureOffset + 26] = this.flowerTexturePack.a(21);
            flowerTextures[flowerTextureOffset + 27] = this.flowerTexturePack.a(22);
            flowerTextures[flowerTextureOffset + 28] = this.flowerTexturePack.a(23);
            flowerTextures[flowerTextureOffset + 29] = this.flowerTexturePack.a(24);
            flowerTextures[flowerTextureOffset + 30] = this.flowerTexturePack.a(26);
            flowerTextures[flowerTextureOffset + 31] = this.flowerTexturePack.a(27);
            flowerTextures[flowerTextureOffset + 32] = this.flowerTexturePack.a(28);
            flowerTextures[flowerTextureOffset + 33] = this.flowerTexturePack.a(29);
            flowerTextures[flowerTextureOffset + 34] = this.flowerTexturePack.a(30);
            flowerTextures[flowerTextureOffset + 35] = this.flowerTexturePack.a(31);
	        flowerTextures[flowerTextureOffset + 36] = this.flowerTexturePack.a(32);
	        flowerTextures[flowerTextureOffset + 37] = this.flowerTexturePack.a(33);
	        flowerTextures[flowerTextureOffset + 38] = this.flowerTexturePack.a(34);
	        flowerTextures[flowerTextureOffset + 39] = this.flowerTexturePack.a(35);
	        flowerTextures[flowerTextureOffset + 40] = this.flowerTexturePack.a(37);
	        flowerTextures[flowerTextureOffset + 41] = this.flowerTexturePack.a(38);
	        flowerTextures[flowerTextureOffset + 42] = this.flowerTexturePack.a(39);
        }
        
        try {
            this.menuPack = new org.andengine.e.i.b(this.getAssets(), this.getTextureManager()).a("gfx/TexturePackMenuFlower.xml", "gfx/");
            this.menuPack.b();

            this.menuTexturePack = this.menuPack.a();
        } catch (final  org.andengine.e.i.a.a e) { org.andengine.e.d.a.a(e); }

        // The twelve fixed slots come first and the tab textures follow at 12, 13 and 14. Tab 1
        // uses pack entry 2 and tab 2 uses entry 1.
        menuTextureOffset = 12;
        menuTextures = new org.andengine.opengl.c.d.b[menuTextureOffset + 3];
        menuTextures[0] = this.menuTexturePack.a(64);
        menuTextures[1] = this.menuTexturePack.a(65);
        menuTextures[2] = this.menuTexturePack.a(66);
        menuTextures[3] = this.menuTexturePack.a(14);
        menuTextures[4] = this.menuTexturePack.a(13);
        menuTextures[5] = this.menuTexturePack.a(12);
        menuTextures[6] = this.menuTexturePack.a(20);
        menuTextures[7] = this.menuTexturePack.a(19);
        menuTextures[8] = this.menuTexturePack.a(18);
        menuTextures[9] = this.menuTexturePack.a(17);
        menuTextures[10] = this.menuTexturePack.a(16);
        menuTextures[11] = this.menuTexturePack.a(15);
        menuTextures[menuTextureOffset + 0] = this.menuTexturePack.a(0);
        menuTextures[menuTextureOffset + 1] = this.menuTexturePack.a(2);
        menuTextures[menuTextureOffset + 2] = this.menuTexturePack.a(1);
        
        // One entry per background choice in the BgTab slider. The chosen slider index is stored
        // in item 10 and passed to loadBackground.
        bgTabTextures = new org.andengine.opengl.c.d.b[9];
        bgTabTextures[0] = this.menuTexturePack.a(3);
        bgTabTextures[1] = this.menuTexturePack.a(4);
        bgTabTextures[2] = this.menuTexturePack.a(5);
        bgTabTextures[3] = this.menuTexturePack.a(6);
        bgTabTextures[4] = this.menuTexturePack.a(7);
        bgTabTextures[5] = this.menuTexturePack.a(8);
        bgTabTextures[6] = this.menuTexturePack.a(9);
        bgTabTextures[7] = this.menuTexturePack.a(10);
        bgTabTextures[8] = this.menuTexturePack.a(11);
        
        // The vase choice picked from this list becomes item 0's layerIndex in onSelect.
        vaseTabTextures = new org.andengine.opengl.c.d.b[11];
        vaseTabTextures[0] = this.menuTexturePack.a(67);
        vaseTabTextures[1] = this.menuTexturePack.a(68);
        vaseTabTextures[2] = this.menuTexturePack.a(77);
        vaseTabTextures[3] = this.menuTexturePack.a(78);
        vaseTabTextures[4] = this.menuTexturePack.a(79);
        vaseTabTextures[5] = this.menuTexturePack.a(80);
        vaseTabTextures[6] = this.menuTexturePack.a(81);
        vaseTabTextures[7] = this.menuTexturePack.a(82);
        vaseTabTextures[8] = this.menuTexturePack.a(83);
        vaseTabTextures[9] = this.menuTexturePack.a(84);
        vaseTabTextures[10] = this.menuTexturePack.a(69);

        // Each menu entry here is the matching flower pack entry plus 19, so tab item k shows the
        // same flower as head layer k. Layer 2 is flower entry 14 and menu entry 33.
        if (!lowResolution) {
        	flowerTabTextures = new org.andengine.opengl.c.d.b[43];
        } else {
        	flowerTabTextures = new org.andengine.opengl.c.d.b[24];
        }
        flowerTabTextures[0] = this.menuTexturePack.a(21);
        flowerTabTextures[1] = this.menuTexturePack.a(22);
        flowerTabTextures[2] = this.menuTexturePack.a(33);
        flowerTabTextures[3] = this.menuTexturePack.a(44);
        flowerTabTextures[4] = this.menuTexturePack.a(55);
        flowerTabTextures[5] = this.menuTexturePack.a(59);
        flowerTabTextures[6] = this.menuTexturePack.a(60);
        flowerTabTextures[7] = this.menuTexturePack.a(61);
        flowerTabTextures[8] = this.menuTexturePack.a(62);
        flowerTabTextures[9] = this.menuTexturePack.a(63);
        flowerTabTextures[10] = this.menuTexturePack.a(23);
        flowerTabTextures[11] = this.menuTexturePack.a(24);
        flowerTabTextures[12] = this.menuTexturePack.a(25);
        flowerTabTextures[13] = this.menuTexturePack.a(26);
        flowerTabTextures[14] = this.menuTexturePack.a(27);
        flowerTabTextures[15] = this.menuTexturePack.a(28);
        flowerTabTextures[16] = this.menuTexturePack.a(29);
        flowerTabTextures[17] = this.menuTexturePack.a(30);
        flowerTabTextures[18] = this.menuTexturePack.a(31);
        flowerTabTextures[19] = this.menuTexturePack.a(32);
        flowerTabTextures[20] = this.menuTexturePack.a(34);
        flowerTabTextures[21] = this.menuTexturePack.a(35);
        flowerTabTextures[22] = this.menuTexturePack.a(36);
        flowerTabTextures[23] = this.menuTexturePack.a(37);
        if (!lowResolution) {
            flowerTabTextures[24] = this.menuTexturePack.a(38);
            flowerTabTextures[25] = this.menuTexturePack.a(39);
            flowerTabTextures[26] = this.menuTexturePack.a(40);
            flowerTabTextures[27] = this.menuTexturePack.a(41);
            flowerTabTextures[28] = this.menuTexturePack.a(42);
            flowerTabTextures[29] = this.menuTexturePack.a(43);
            flowerTabTextures[30] = this.menuTexturePack.a(45);
            flowerTabTextures[31] = this.menuTexturePack.a(46);
            flowerTabTextures[32] = this.menuTexturePack.a(47);
            flowerTabTextures[33] = this.menuTexturePack.a(48);
            flowerTabTextures[34] = this.menuTexturePack.a(49);
            flowerTabTextures[35] = this.menuTexturePack.a(50);
            flowerTabTextures[36] = this.menuTexturePack.a(51);
            flowerTabTextures[37] = this.menuTexturePack.a(52);
            flowerTabTextures[38] = this.menuTexturePack.a(53);
            flowerTabTextures[39] = this.menuTexturePack.a(54);
            flowerTabTextures[40] = this.menuTexturePack.a(56);
            flowerTabTextures[41] = this.menuTexturePack.a(57);
            flowerTabTextures[42] = this.menuTexturePack.a(58);
        }

        showBackground();

        showPattern();

        final float menuButtonWidth = menuTextures[0].b();
		final float menuButtonHeight = menuTextures[0].c();

        // tabOffset is a quarter of the first tab texture's b(). With b() values of 100 for slot 0
        // and 80 for that tab, and screenWidth 480, tabButtonX is 480 - 100 - 20 = 360.
        final float tabOffset= menuTextures[menuTextureOffset+0].b()/4f;
		final float tabStep = menuTextures[menuTextureOffset+0].c();

		// create tab positions
		tabButtonX = screenWidth - menuButtonWidth - tabOffset;
		// Each tab sits one tab height after the previous one, offset by 8 px. With screenHeight
		// 800, button height 100 and tab height 60, y is 708, 768 and 828.
		tabButtons = new  org.andengine.c.f.a_2[3];
		for( int i =0; i< 3; i++ ) {
			// Each tab is added to the scene, to the touch areas and to the sprites list, and all
			// three of its state textures are the same region.
			tabButtons[i] = new  org.andengine.c.f.a_2( tabButtonX,
					screenHeight- menuButtonHeight + tabStep*i + 8,
					menuTextures[menuTextureOffset+i], menuTextures[menuTextureOffset+i], menuTextures[menuTextureOffset+i],
					getVertexBufferObjectManager(), this );			
			scene.c( tabButtons[i] );
			scene.a((org.andengine.c.d.d)tabButtons[i]);
			tabButtons[i].b(100);
			tabButtons[i].a_(0.9f);
			sprites.add( tabButtons[i] );
		}
		
		// currentTab still holds its initial VaseTab here, so the first slider lists vases and
		// scrolls to item 0's layerIndex.
		rebuildTabMenu();
		
        // HUD buttons
        pauseButton = new  org.andengine.c.f.a_2(screenWidth-menuTextures[3].b()/2, screenHeight/4f , menuTextures[3], menuTextures[3], menuTextures[3], getVertexBufferObjectManager(), this);
	    // Pause sits at screenHeight / 4, and photo and exit at lower y values. With screenHeight
	    // 800 and c() of 60, pause is at 200, photo at 200 - 70 = 130, and exit at 200 - 120 - 14
	    // = 66.
	    photoButton = new  org.andengine.c.f.a_2(screenWidth-menuTextures[4].b()/2, screenHeight/4f-menuTextures[4].c()-10, menuTextures[4], menuTextures[5], menuTextures[4], getVertexBufferObjectManager(), this);

	    // Add and remove share the y screenHeight / 4 + c() + 40, which is 300 with the same
	    // numbers.
	    addFlowerButton = new  org.andengine.c.f.a_2(screenWidth-menuTextures[6].b(), screenHeight/4f+(menuTextures[6].c()+40), menuTextures[6], menuTextures[7], menuTextures[6], getVertexBufferObjectManager(), this);
    	// The remove button sits left of the add button. With both 50 px wide, add starts at
    	// screenWidth - 50 and remove at screenWidth - 110, leaving a 10 px gap.
    	removeFlowerButton = new  org.andengine.c.f.a_2(screenWidth-(menuTextures[8].b()*2+10), screenHeight/4f+(menuTextures[8].c()+40), menuTextures[8], menuTextures[9], menuTextures[8], getVertexBufferObjectManager(), this);

	    exitButton = new  org.andengine.c.f.a_2(screenWidth-menuTextures[10].b()/2, screenHeight/4f -(menuTextures[10].c() * 2 ) -14, menuTextures[10], menuTextures[11], menuTextures[10], getVertexBufferObjectManager(), this);

	    // Add the buttons to the HUD
	    sprites.add(pauseButton);
	    sprites.add(photoButton);
	    sprites.add(addFlowerButton);
	    sprites.add(removeFlowerButton);
	    sprites.add(exitButton);
	    
	    // hud order
	    scene.c(pauseButton);
	    scene.c(photoButton);
	    scene.c(addFlowerButton);
	    scene.c(removeFlowerButton);
	    scene.c(exitButton);

	    // touch areas
	    scene.a((org.andengine.c.d.d)pauseButton);
	    scene.a((org.andengine.c.d.d)photoButton);
	    scene.a((org.andengine.c.d.d)addFlowerButton);
	    scene.a((org.andengine.c.d.d)removeFlowerButton);
	    scene.a((org.andengine.c.d.d)exitButton);
	    
	    // All five HUD buttons get b(120), above the 100 given to the tabs and the slider.
	    pauseButton.b(120);
	    photoButton.b(120);
	    addFlowerButton.b(120);
	    removeFlowerButton.b(120);
	    exitButton.b(120);
	    
	    scene.C();

	    return scene;
	}

  /**
   * Builds one flower from its item data: a stem sprite at offsetX, offsetY with data.rotation, a
   * child head sprite, a static body with an extra box fixture, and a physics connector. The stem
   * joins placedFlowers and becomes the selection when none exists.
   */
  private void addFlower(ExtendedItemData data)
  {
	  
	  // GameState.stemIndex is static, so if this file cannot be read, the stem index of the
	  // previously added flower is reused.
	  try {//read the stem texture index from the flower description
		  // The description file is chosen by the head layer, so layer 5 reads
		  // flower/flower5.descr under gfx/ and assetPath. Its first value names the stem slot.
		  InputStream s = getAssets().open("gfx/"+assetPath+"flower/flower"+data.layerIndex+".descr");
		  String line = null;
		  BufferedReader in = new BufferedReader(new InputStreamReader(s));
		  line = in.readLine();
		  if(line != null )
		  {
			  // The value indexes flowerTextures directly, so it must stay below
			  // flowerTextureOffset to pick a stem rather than a head.
			  GameState.stemIndex = Integer.parseInt(f_2.d.split(line)[0]);
			  s.close();
		  }	  
	  }catch (IOException e1){
		e1.printStackTrace();
	  }
	  
	  //Flower parent sprite
	  JointSprite flowerSprite = new JointSprite( data.offsetX, data.offsetY,
		      flowerTextures[GameState.stemIndex], data.spriteKind, this );
			
	  flowerSprite.e(data.rotation);

	  JointSprite flowerHead;
	  // The head is placed relative to the stem: x is half of the stem's b(), and y is the stem's
	  // c() minus a quarter of the head's c(). Stem values of 40 and 200 with a head c() of 80
	  // give (20, 180).
	  flowerHead = new JointSprite( (flowerTextures[GameState.stemIndex].b()/2), 
			  			flowerTextures[GameState.stemIndex].c()-(flowerTextures[ flowerTextureOffset + data.layerIndex].c()/4),
						flowerTextures[ flowerTextureOffset + data.layerIndex], data.spriteKind, this );
	  
	  flowerSprite.c(flowerHead);
	  
    scene.c(flowerSprite);
    // Both stem and head are touch areas, which is why the drag handler has to map a head touch
    // back to its flower.
    scene.a( (org.andengine.c.d.d) flowerSprite );
    scene.a( (org.andengine.c.d.d) flowerHead);

    flowerHead.b( data.priority );
    flowerSprite.b( data.priority );
    
    // Only the stem carries the data id. The head gets -1, the marker the drag handler tests for.
    flowerSprite.flowerId = data.id;
    flowerHead.flowerId = -1;


    // Flowers start as static bodies. Only the area-touch handler switches one to dynamic, and the
    // release handler sets it back.
    final Body box2DBody = org.andengine.d.a.a.d.a( physicsWorld, flowerSprite, BodyType.StaticBody, org.andengine.d.a.a.d.a(  100, 0 ,0, (short)4,(short)5,(short)-4) );
    
    box2DBody.setFixedRotation( false );
    box2DBody.setBullet( true );


    // The extra box sits half a stem c() off the sprite center along y (for example at -100 px for
    // a stem c() of 200), is 40 by 20 px, and is rotated by 180.
    addBoxFixture( box2DBody, org.andengine.d.a.a.d.a(  100, 0, 0, (short)4,(short)5,(short)-4),
			            0, 
			            -(  flowerTextures[ GameState.stemIndex].c()/2 ), 
			            20, 
			            10, 180 );

    flowerSprite.a(box2DBody);
    flowerHead.a(box2DBody);

    
     // The connector is kept on the stem so that selectFlower and the remove button can unregister
     // it through physicsWorld.b.
     org.andengine.d.a.a.b connector = new  org.andengine.d.a.a.b(flowerSprite, box2DBody);
 	physicsWorld.a(connector);
 	flowerSprite.physicsConnector = connector;
 	placedFlowers.add(flowerSprite);

 	if( selectedSprite ==  null )
 		selectedSprite = flowerSprite;    
 	
    scene.C();
  }
  
  //rebuild menu
  private void rebuildTabMenu(){
	  
	  float menuButtonWidth = menuTextures[0].b()/2;
	  float menuButtonHeight = menuTextures[0].c();
	  
	  if(hud != null) {
		  scene.c();
		  hud = null;
	  }
	  
			// A fresh VerticalSlider is built on every call. All three slider parts are placed at
			// screenWidth minus half of slot 0's b().
			hud = new VerticalSlider(this, this);
			hud.setBackground(screenWidth - menuButtonWidth, screenHeight - menuButtonHeight/2 - 100, menuTextures[0]);
		    hud.addBottomBar( screenWidth - menuButtonWidth,screenHeight-menuTextures[1].c()+40, menuTextures[1]);
		    hud.addOverlay( screenWidth - menuButtonWidth,screenHeight-menuTextures[1].c()+45, menuTextures[2]);

	    scene.a( (org.andengine.c.d.e) hud );
	    hud.b( 100 );
		
	    // Each tab fills the slider from its own texture array and scrolls to the stored choice:
	    // item 10's layerIndex for backgrounds and item 0's for vases.
	    if (currentTab == FloralTab.BgTab) {
			//Background Tab
			hud.buildItems(bgTabTextures);
			//highlight the background selected
			hud.scrollToIndex( GameSettings.getItem(10).layerIndex);
		} else if (currentTab == FloralTab.VaseTab) {
			//Vase Tab	
			hud.buildItems(vaseTabTextures);

			hud.scrollToIndex(GameSettings.getItem(0).layerIndex);
		} else if (currentTab == FloralTab.FlowerTab) {
		    // With no flower selected, the flower tab is left without items. flowerTabFilled
		    // records this so that a later flower touch rebuilds the tab.
		    flowerTabFilled = selectedSprite != null;
		    if (selectedSprite != null) {
		    	//Flower Tab, light the flower selected
		    	hud.buildItems(flowerTabTextures);
			    	highlightSelectedFlower();
		    }
		}
  }
  
  //Highlight the Flower in the Flower Tab
  private void highlightSelectedFlower(){
	  //Flags
	  boolean found = false;
	  // Scrolls the slider to the selected flower's layerIndex. The found flag keeps a miss from
	  // scrolling to the last child examined.
	  ExtendedItemData data = null;
			  
	  if ( selectedSprite != null) {
		  final ItemGroup vase = GameSettings.getLevel(currentVaseIndex);
		  for(int i=0; i < vase.count; i++) {
			  
			  data = vase.children.get(i);
			  if (data.id == selectedSprite.flowerId) {
				  found = true;
				  break;
			  }
		  }
		  
		  if (found) {
			  hud.scrollToIndex(data.layerIndex);	
		  }
	  }
  }
  
  /**
   * Dispatches a click by comparing the clicked sprite with each stored button. Tab buttons only
   * switch currentTab and rebuild the slider.
   */
  @Override
	public final void a (org.andengine.c.f.a_2 buttonSprite) {
		// Pause On/Off
		if(buttonSprite == pauseButton) {
			setPaused(!paused);
			pauseButton.a(true);
		}
		else if (buttonSprite == photoButton) {
			// The scene is paused before the screenshot is saved.
			setPaused(true);
			saveScreenshot();
		} else if (buttonSprite == exitButton) {
			runOnUiThread(new FloralCloser(this));
		}
		else if (buttonSprite == addFlowerButton)
		{
			addFlowerButton.a_(1.0f);
			removeFlowerButton.a_(1.0f);
			//add flower to the vase and register it
			final ItemGroup vase = GameSettings.getLevel(currentVaseIndex);
			// Twelve is the upper limit, and at the limit no data is added.
			if( vase.count == 12 )  {
					// do not allow adding more - Max= 12
					addFlowerButton.a_(0.5f );
			} else {
				// add data to flowers and current vase
				ExtendedItemData data;
				// Reusing lastChild brings back the most recently removed flower with its own id,
				// position and type.
				if( vase.lastChild != null ) { // use deleted child if one exists
					data = new ExtendedItemData( vase.lastChild );
					vase.lastChild = null;
				} else { // create new child if not
					// Otherwise the new child copies the last child and takes the next id: with
					// ids 1 to 5 it gets id 6, the same type and the same position.
					data = new ExtendedItemData( vase.children.get(vase.children.size()-1) ) ;
					data.id++;
				}
				vase.children.add(data); vase.count ++;
				
				// The copy is moved 60 px along y so it does not sit exactly on its source, and
				// the cleared selection makes addFlower select it.
				data.offsetY += 60;
				selectedSprite = null;
				addFlower( data );
				scene.C();
			}
				
		}
		else if (buttonSprite == removeFlowerButton)
		{
			addFlowerButton.a_( 1.0f);
			removeFlowerButton.a_( 1.0f);
			
			final ItemGroup vase = GameSettings.getLevel(currentVaseIndex);
			// One is the lower limit, so the last remaining flower cannot be removed here.
			if( vase.count == 1 )  {
					// do not allow removal... - Min children = 1
				removeFlowerButton.a_(0.5f );
			} else {
				// remove data from flowers
				
				// hide last child
				selectedSprite = null;
				// Only the last child is removed and kept in lastChild. A second removal
				// overwrites it, so only the latest removed flower can be restored by the add
				// button.
				ExtendedItemData data = vase.children.get(vase.children.size()-1) ;
				vase.children.remove(vase.children.size()-1);	vase.lastChild = data;
				vase.count -- ;
				int i=0;
				// The matching stem sprite is torn down in the same order as in selectFlower and
				// then dropped from the list. i advances only when the current entry does not
				// match.
				while (i < placedFlowers.size()) {
					JointSprite target = placedFlowers.get(i);
					if( data.id == target.flowerId ) {
						// destroy flower
					    Body box2DBody =   (Body)target.G();
				        physicsWorld.a( box2DBody );
						physicsWorld.b( target.physicsConnector );
						scene.b( (org.andengine.c.d.d) target );
						if( target.z() != null )
							scene.b( (org.andengine.c.d.d) target.z() );
						target.B();
						target.A();
						placedFlowers.remove(i);
						break;
					} else
						i++;
				}
				
				scene.C();
				// An open flower tab is rebuilt without items, since nothing is selected now.
				if (currentTab == FloralTab.FlowerTab)
					rebuildTabMenu();
			}
		}
		else if (buttonSprite == tabButtons[0]) {
			currentTab = FloralTab.BgTab ;
			// rebuild tabMenu
			rebuildTabMenu();
		} else if (buttonSprite == tabButtons[1]) {
			currentTab = FloralTab.VaseTab ;
			// rebuild tabMenu
			rebuildTabMenu();
		} else if (buttonSprite == tabButtons[2]) {
			currentTab = FloralTab.FlowerTab ;
			
			// rebuild tabMenu
			rebuildTabMenu();
		}
	}

 
  /**
   * Applies a slider choice for the current tab, then restyles the tab buttons, and returns false
   * in every case.
   */
  @Override
  public final boolean onSelect(int index) {
	restartFlySound();
	
	if (currentTab == FloralTab.BgTab) {
		//set background colour/texture	
		GameSettings.getItem(10).layerIndex = index;
		loadBackground(index);
		
		showBackground();
	  
	}else if(currentTab == FloralTab.VaseTab){
		  
		// Items are saved before item 0 takes the new vase index. The vase itself is rebuilt by
		// the posted FloralPageRunnable, not here.
		GameSettings.saveItems( FloralLayer.this );
		GameSettings.getItem(0).layerIndex = index;
		          
		a( new FloralPageRunnable(FloralLayer.this, index) );
	}else if (currentTab == FloralTab.FlowerTab) //If Flower Option then
	{
	   // The slider index uses the same numbering as the head layers, because flowerTabTextures
	   // follows the head order.
	   a(new FloralTabRunnable(this, index));
	}
	scene.C();
	
	//Rebuild tabs
	for(int i=0; i<3;i++) {
		// Every tab first returns to tabButtonX with 0.9, then the current tab moves 10 px left
		// and gets 1.0. With tabButtonX at 360, the current tab sits at 350.
		tabButtons[i].b( tabButtonX, tabButtons[i].o() );
		tabButtons[i].a_(0.9f);
	}
	
	if (currentTab == FloralTab.BgTab) {
		tabButtons[0].b( tabButtons[0].n()+ -10 , tabButtons[0].o() );
		tabButtons[0].a_(1.0f);
	} else if (currentTab == FloralTab.VaseTab) {
		tabButtons[1].b( tabButtons[1].n()+ -10, tabButtons[1].o() );
		tabButtons[1].a_(1.0f);
	} else if (currentTab == FloralTab.FlowerTab) {
		tabButtons[2].b( tabButtons[2].n() + -10, tabButtons[2].o() );
		tabButtons[2].a_(1.0f);
	}
	
	
    return false;
  }
  
  /**
   * Handles scene touches only while a physics world exists. The value of e() is compared with
   * MotionEvent action codes: a move steers mouseJoint, and a release or cancel ends a drag.
   */
  @Override
  public final boolean a(org.andengine.input.a.a_2 touchEvent) {
	boolean returnValue = false;

	if( physicsWorld != null )
	switch(touchEvent.e()) {
		// On release or cancel, freeze the dragged body and copy its position into the matching
		// ExtendedItemData. The lookup is keyed by selectedSprite, which the drag handler set to the stem
		// even when the head was touched.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		{
			// release any joint and make body static
		    a( new FloralReleaseRunnable(this) );
			// Only a touch that started a drag has work to do here; other releases return false.
			if(draggedSprite != null) {
				
				Body box2DBody =   (Body)draggedSprite.G();
		        
				// A static body no longer responds to forces, so the flower stays where it was let
				// go.
				box2DBody.setType( BodyType.StaticBody ); // stop moving
		        // record final sprite position locally...
				final ItemGroup vase = GameSettings.getLevel(currentVaseIndex);
				for(int i=0; i < vase.count; i++) {
					ExtendedItemData d = vase.children.get(i);
					if( d.id == selectedSprite.flowerId ) {  // check sprite data
						d.rotation = selectedSprite.u();
						d.offsetX = selectedSprite.n();
						d.offsetY = selectedSprite.o();
						break;
					}
				}
				
		        draggedSprite = null;
				returnValue = true;
			}
		};break;
		case MotionEvent.ACTION_MOVE:
		{
			// The target follows the touch point divided by 32, the same scale addBoxFixture uses,
			// and the vector goes back to its helper right after setTarget.
			if( mouseJoint != null ) {
				// update the sprite position
				final Vector2 prvPos = org.andengine.d.a.a.a.a.a( touchEvent.b() / 32.0F, touchEvent.c() / 32.0F );
				mouseJoint.setTarget( prvPos );
				org.andengine.d.a.a.a.a.a( prvPos);
				returnValue = true;
			}
		};break;
		default:
			break;
	}

    return returnValue;
  }
  
  //Drag flower
  @Override
  public final boolean a(final org.andengine.input.a.a_2 touchEvent,final  org.andengine.c.d.d spriteAt, final float pTouchAreaLocalX,
          final float pTouchAreaLocalY) {

		//Drag Sprite
		if(touchEvent.f() && spriteAt instanceof JointSprite ) {
			// Touching any JointSprite whose G() value is not null makes that body dynamic and
			// records the sprite as dragged. FloralGrabRunnable is posted with the local touch
			// point either way.
			final JointSprite dragSprite = (JointSprite)spriteAt;
			if (dragSprite != null)
			{
				Body box2DBody =   (Body)dragSprite.G();
				if ( box2DBody != null ) {
					box2DBody.setType( BodyType.DynamicBody ); // allow moving...
					draggedSprite = dragSprite;
					// A flowerId of -1 marks a head, as set in addFlower.
					if( draggedSprite.flowerId == -1 )
						selectedSprite = (JointSprite) draggedSprite.l();
					else 
						selectedSprite = draggedSprite;
				}
		  
				a( new FloralGrabRunnable(this, dragSprite, pTouchAreaLocalX, pTouchAreaLocalY) );
				//Sprite is being dragged
				return true;
			}
		}
		
		//Scrolling menu on touch
		if (touchEvent.g() && spriteAt instanceof JointSprite && !paused)
		{
			//If on Flower Page then check for current selection
			//(a flower tab built with no items is built again, now that a flower is selected)
			if(currentTab == FloralTab.FlowerTab && flowerTabFilled){
				// When the flower tab already has items, the slider only scrolls to the selected
				// flower's layer.
				highlightSelectedFlower();	    
			}else{
				currentTab = FloralTab.FlowerTab;
				rebuildTabMenu();
			}
		}
		
		return false;
	}

  @Override
  public void onBackPressed() {
	// Item data, including positions written on release, is passed to GameSettings.saveItems
	// before the activity handles the back key.
	GameSettings.saveItems(this);
	super.onBackPressed();
  }
}
