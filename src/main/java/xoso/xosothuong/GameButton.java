/*
 * Builds a tappable scene2d group from a background picture, an optional text label and an
 * optional disabled-state picture, and hands accepted taps to the subclass through precessClicked.
 * Each constructor makes the children, sizes the group through the overridden setSize and attaches
 * the button's own MyButtonListener. That listener reads isDisable and MainGame.isShowKeyboard on
 * every press, release and click, so those two flags alone decide whether a tap dims the group,
 * plays the click sound and reaches precessClicked. The setDisabled methods write isDisable and
 * then, depending on the variant, swap pictures, recolour the label or change the group's alpha.
 */
package xoso.xosothuong;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;

/**
 * Add clicked listener + animation to image button
 * <p>(optional) add label on image button
 *
 */
public abstract class GameButton extends Group  {
    /**
     * The main picture. Every constructor assigns it, so it is non-null afterwards, and the
     * constructors without a LabelStyle parameter also make it ignore touches so that taps land on
     * the group itself.
     */
    private Image image;
    /**
     * The constructors taking just a String, TextureRegion or Drawable never build this label, and
     * the TextureRegion constructors that take a style build it only when that style is non-null.
     * setWidth, setHeight, setSize, setAlign and setColorText check it for null.
     */
    public Label label;
    /**
     * Set only by the constructors that take a Color and by setColorText. The enabling branch of
     * every label-changing setDisabled reads it.
     */
    private Color fontColor;
    /**
     * The listener checks this on press, release and click. The pictures, label color and alpha
     * that the setDisabled variants change play no part in whether a click gets through.
     */
    private boolean isDisable = false;
    /**
     * Null until setImgDisable first runs. The setDisabled variants and setSize skip it while it
     * is null.
     */
    private Image img_disable; // button Disable
    /**
     * Any non-zero value set after construction makes later setSize calls centre the pictures at
     * their own size instead of stretching them.
     */
    public byte type_btn = 0;

    /**
     * Every constructor assigns image before calling this.setSize, because the overridden setSize
     * dereferences image when type_btn is 0, and type_btn is always 0 during construction.
     * clickedListener is a field initializer, so it is already set when addListener runs.
     */
    public GameButton(String background) {
        image = new Image(Assets.shared().atlasMain.findRegion(background));
        // The picture ignores touches, so the hit falls to the group's own bounds, which setSize
        // makes equal to the picture's size.
        image.setTouchable(Touchable.disabled);
        image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
        addActor(image);
        this.addListener(clickedListener);
    }

    public GameButton(TextureRegion region) {
        image = new Image(region);
        image.setTouchable(Touchable.disabled);
        image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
        addActor(image);
        this.addListener(clickedListener);
    }

    /**
     * The label is created before setSize so that setSize stretches it to the icon's size. Its
     * width is then reset to the same value and its position is fixed by hand.
     */
    public GameButton(String background, String icon, String text) {
        Image imgBkg = new Image(Assets.shared().atlasMain.findRegion(background));
        image = new Image(Assets.shared().atlasMain.findRegion(icon));
        image.setTouchable(Touchable.disabled);
        image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
        label = new Label(text, Assets.shared().lblStyle36Bold);
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
        label.setWidth(this.getWidth());
        // Bottom alignment puts the text at the foot of the label box, which setSize has made as
        // tall as the icon.
        label.setAlignment(Align.bottom);
        // imgBkg is centred on the icon's middle. It is added before the icon, so the icon draws
        // on top of it.
        imgBkg.setPosition(image.getX() + image.getWidth() / 2, image.getY() + image.getHeight() / 2, Align.center);
        // The offset is fixed at 10 left and 50 up from the group's corner, whatever the icon's
        // size.
        label.setPosition(-10, 50);
        addActor(imgBkg);
        addActor(image);
        addActor(label);
        this.addListener(clickedListener);
    }

    /**
     * The button is sized from the text. The label gets 80 extra width and 60 extra height, and
     * the nine-patch and the group follow it. For example, 120x40 text gives a 200x100 button.
     */
    public GameButton( String text,NinePatch nine_background) {
        this.label = new Label(text, Assets.shared().lblStyle36Bold);
        // layout() fills the glyph layout, so the measured text width and height can be read on
        // the next line.
        label.layout();
        label.setSize(label.getGlyphLayout().width + 80,label.getGlyphLayout().height + 60);
        label.setAlignment(Align.center);
        image = new Image(nine_background);
        // The nine-patch stretches to the padded label size. setSize below then applies that size
        // to the group and, again, to the picture and the label.
        image.setSize(label.getWidth(),label.getHeight());
        image.setTouchable(Touchable.disabled);
        image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
        addActor(image);
        // The label is added after the picture so the text draws on top.
        addActor(label);
        this.addListener(clickedListener);
    }

    public GameButton(Drawable background) {
        image = new Image(background);
        image.setTouchable(Touchable.disabled);
        image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);

        addActor(image);
        this.addListener(clickedListener);
    }
    /**
     * Any failure is printed and swallowed. This includes a missing label, since several
     * constructors leave it null.
     */
    public void setText(String text) {
    	try {
            label.setText(text);
        }catch (Exception e) {
			e.printStackTrace();
		}
    }
    /**
     * This throws when the button has no label.
     */
    public String getText() {
    	return label.getText().toString();
    }
    /**
     * The label exists only when fontStyle is non-null. With a null style, the text and color are
     * ignored.
     */
    public GameButton(String text, TextureRegion region, Label.LabelStyle fontStyle, Color color) {
        // Here the picture stays touchable, unlike in the constructors without a style. A tap on
        // it still bubbles up to the group's listener.
        image = new Image(region);
        image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
        if (fontStyle != null) {
            fontColor = color;
            label = new Label(text, fontStyle);
            label.setColor(color);
            // setSize above ran while label was still null, so the label is sized to the group
            // here instead.
            label.setSize(this.getWidth(), this.getHeight());
            label.setAlignment(Align.center);
            // Wrapping breaks the text at the label's width, which is the width of the picture.
            label.setWrap(true);
            // The label ignores touches, so taps on the text fall through to the picture or the
            // group.
            label.setTouchable(Touchable.disabled);
        }
        addActor(image);
        if (label != null)
            addActor(label);
        this.addListener(clickedListener);

    }
    public GameButton(String text, TextureRegion region, Label.LabelStyle fontStyle, Color color, float offsetX, float offsetY) {
        image = new Image(region);
        image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
        if (fontStyle != null) {
            fontColor = color;
            label = new Label(text, fontStyle);
            label.setColor(color);
            label.setSize(this.getWidth(), this.getHeight());
            label.setAlignment(Align.center);
            label.setWrap(true);
            label.setTouchable(Touchable.disabled);
            // The offsets are added to the label's starting position of (0,0). For example,
            // offsets 0 and 10 lift the text 10 above where it would otherwise be centred.
            label.setPosition(label.getX() +  offsetX, label.getY() + offsetY);
        }
        addActor(image);
        if (label != null){
            addActor(label);
        }

        this.addListener(clickedListener);
    }
    /**
     * This variant always builds a label, so fontStyle must not be null. The label is lifted 5
     * above the bottom.
     */
    public GameButton(String text, NinePatch drawable, Label.LabelStyle fontStyle, Color color) {
        image = new Image(drawable);
        image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
            fontColor = color;
            label = new Label(text, fontStyle);
            label.setColor(color);
            label.setSize(this.getWidth(), this.getHeight());
            label.setAlignment(Align.center);
            label.setWrap(true);
            label.setTouchable(Touchable.disabled);
            label.setY(5);
       
        addActor(image);
        if (label != null)
            addActor(label);
        this.addListener(clickedListener);
    }
    /**
     * This is the same as the previous constructor, except the label's y comes from h.
     */
    public GameButton(String text, NinePatch drawable, Label.LabelStyle fontStyle, Color color, float h) {
        image = new Image(drawable);
        image.setOrigin(image.getWidth() / 2, image.getWidth() / 2);
        this.setSize(image.getWidth(), image.getHeight());
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
            fontColor = color;
            label = new Label(text, fontStyle);
            label.setColor(color);
            label.setSize(this.getWidth(), this.getHeight());
            label.setAlignment(Align.center);
            label.setWrap(true);
            label.setTouchable(Touchable.disabled);
            // h is an absolute y, not added to the current y as in setHeightLabel.
            label.setY(h);
       
        addActor(image);
        if (label != null)
            addActor(label);
        this.addListener(clickedListener);
    }
    /**
     * Each button gets its own instance, so savedAlpha is kept per button.
     */
    MyButtonListener clickedListener = new MyButtonListener();

    class MyButtonListener extends ClickListener {

        /**
         * The alpha captured on the last dimmed press. touchUp writes it back.
         */
        float savedAlpha;

        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            // A click does nothing while the button is disabled or the keyboard is shown. It then
            // plays no sound and does not call precessClicked.
            if (!isDisable && !MainGame.isShowKeyboard) {
                // The sound starts before precessClicked, so it plays even if the action throws.
                GameManager.gI().startClickButtonAudio();
                precessClicked();
            }
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // This dims the whole group to half alpha while pressed and remembers the previous
            // alpha. The condition must stay the same as in touchUp so each dimming is paired with
            // its restore.
            // The result of super decides whether this listener receives the matching touchUp.
            boolean handled = super.touchDown(event, x, y, pointer, button);
            if (handled && !isDisable && !MainGame.isShowKeyboard) {
                savedAlpha = getColor().a;
                getColor().a = 0.5f;
            }
            return handled;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (!isDisable && !MainGame.isShowKeyboard) {
                getColor().a = savedAlpha;
            }
            // super.touchUp is what calls clicked when the release is over the button, so the
            // alpha is already restored when precessClicked runs.
            super.touchUp(event, x, y, pointer, button);
        }
    }

    /**
     * Subclasses place the button's action here. It runs once per accepted click.
     */
    public abstract void precessClicked();

    /**
     * This pulses to 1.1x over 0.2s, then eases back to 1x over 0.2s. The scaling is around the
     * origin, which the constructors and setSize place at the centre.
     */
    public void addActionClicked() {
        ScaleToAction actionZoomOut = new ScaleToAction();
        actionZoomOut.setScale(1,1);
        actionZoomOut.setDuration(0.2f);
        // The return half uses pow3Out easing, so most of the shrink back happens early.
        actionZoomOut.setInterpolation(Interpolation.pow3Out);
        // addAction runs this alongside any actions already on the group, so two quick calls
        // overlap their scale changes.
        addAction(
                Actions.sequence(
                        Actions.scaleTo(1.1f,1.1f,0.2f),
                        actionZoomOut
                )
        );
    }

    /**
     * A disabled image is reused if one exists. Otherwise it is added behind the other children.
     * It always stays hidden until setDisabled(true). A new one keeps its drawable's size until
     * the next setSize call.
     */
    public void setImgDisable(Drawable drawable) {
        // An existing disabled picture only swaps its drawable and keeps its current size and
        // position.
        if (img_disable != null)
            img_disable.setDrawable(drawable);
        else {
            img_disable = new Image(drawable);
            this.addActor(img_disable);
            img_disable.toBack();
        }
        // The picture is hidden on every call. Calling this while the button is disabled therefore
        // leaves neither picture shown until the next setDisabled call.
        img_disable.setVisible(false);
    }

    public void setImgDisable(NinePatch drawable) {
        if (img_disable != null)
            img_disable.setDrawable(new NinePatchDrawable(drawable));
        else {
            img_disable = new Image(drawable);
            this.addActor(img_disable);
            img_disable.toBack();
        }
        img_disable.setVisible(false);
    }

    /**
     * A disabled button swaps image for img_disable only when one was set. Without one, the normal
     * image stays visible and only the label color changes. Enabling restores fontColor, or white
     * if none was set.
     */
    public void setDisabled(boolean isDisabled) {
        this.isDisable = isDisabled;
        if (isDisable) {
            // Disabling always paints the label white, so the label's enabled color survives only
            // in fontColor.
            if (label != null) label.setColor(Color.WHITE);
            if (img_disable != null) {
                // When img_disable exists, exactly one of the two pictures is visible at a time.
                image.setVisible(false);
                img_disable.setVisible(true);

            } else {
                image.setVisible(true);
            }
        } else {
            if (label != null) {
                // For example, a label built with yellow turns white when disabled and yellow
                // again when enabled, while a button with no fontColor stays white.
                if (fontColor != null) {
                    label.setColor(fontColor);
                } else
                    label.setColor(Color.WHITE);
            }
            if (img_disable != null) {
                image.setVisible(true);
                img_disable.setVisible(false);

            } else {
                image.setVisible(true);
            }
        }
    }

    /**
     * This is the same as setDisabled(boolean), but the disabled label takes the given color
     * instead of white.
     */
    public void setDisabled(boolean isDisabled, Color color) {
        this.isDisable = isDisabled;
        if (isDisable) {
            if (label != null) label.setColor(color);
            if (img_disable != null) {
                image.setVisible(false);
                img_disable.setVisible(true);

            } else {
                image.setVisible(true);
            }
        } else {
            if (label != null) {
                if (fontColor != null) {
                    label.setColor(fontColor);
                } else
                    label.setColor(Color.WHITE);
            }
            if (img_disable != null) {
                image.setVisible(true);
                img_disable.setVisible(false);

            } else {
                image.setVisible(true);
            }
        }
    }

    /**
     * The label color changes on disable only when isUseColor is true. The second setColor
     * overrides the first.
     */
    public void setDisabled(boolean isDisabled, boolean isUseColor) {
        this.isDisable = isDisabled;
        if (isDisable) {
            // With isUseColor false the label keeps whatever color it had, and re-enabling still
            // resets it to fontColor or white.
            if (label != null && isUseColor) {
                label.setColor(Color.WHITE);
                label.setColor(Color.valueOf("fff505"));
            }
            if (img_disable != null) {
                image.setVisible(false);
                img_disable.setVisible(true);

            } else {
                image.setVisible(true);
            }
        } else {
            if (label != null) {
                if (fontColor != null) {
                    label.setColor(fontColor);
                } else
                    label.setColor(Color.WHITE);
            }
            if (img_disable != null) {
                image.setVisible(true);
                img_disable.setVisible(false);

            } else {
                image.setVisible(true);
            }
        }
    }

    /**
     * This only changes alpha and the click flag. The images and the label color are left
     * untouched.
     */
    public void setDisabled2(boolean isDisabled) {
        this.isDisable = isDisabled;
        if (isDisable) {
            // While the button is disabled, presses leave this 0.3 in place, because the listener
            // dims only enabled buttons.
            this.getColor().a = 0.3f;
        } else {
            this.getColor().a = 1f;
        }
    }

    /**
     * The alpha mapping is inverted here: disabled is opaque and enabled is dimmed to 0.3.
     */
    public void setDisabled3(boolean isDisabled) {
        this.isDisable = isDisabled;
        if (isDisable) {
            this.getColor().a = 1f;
        } else {
            // Pressing an enabled button sets alpha to 0.5 and then restores 0.3, so a press
            // brightens it here.
            this.getColor().a = 0.3f;
        }
    }

    /**
     * The alpha mapping is inverted, with enabled dimmed to 0.6.
     */
    public void setDisabled4(boolean isDisabled) {
        // ko an nut
        this.isDisable = isDisabled;
        if (isDisable) {
            this.getColor().a = 1f;
        } else {
            // Pressing an enabled button moves alpha from 0.6 to 0.5 and back.
            this.getColor().a = 0.6f;
        }
    }

    /**
     * setWidth and setHeight resize image and label but not img_disable. Only setSize keeps all
     * three in step.
     */
    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        // image is not null-checked because every constructor sets it.
        image.setWidth(width);
        if (label != null) label.setWidth(width);
    }

    @Override
    public void setHeight(float height) {
        super.setHeight(height);
        image.setHeight(height);
        if (label != null) label.setHeight(height);
    }

    @Override
    public void setSize(float width, float height) {
        // Type 0 stretches every child to the button size. Other types leave the image and the
        // disabled image at their own size and centre them. For example, a 200x100 button with an
        // 80x40 image puts the image at (60,30). The label is stretched in both cases.
        if(type_btn == 0) {
            super.setSize(width, height);
            // For example, setSize(200,100) on a type 0 button with an 80x40 picture makes the
            // picture, any disabled picture and the label all 200x100.
            image.setWidth(width);
            image.setHeight(height);
            if (img_disable != null) {
                img_disable.setWidth(width);
                img_disable.setHeight(height);
            }
            if (label != null) {
                label.setWidth(width);
                label.setHeight(height);
            }
        }else {
            // The group size is set first because the centring below reads getWidth and getHeight.
            super.setSize(width, height);
            // These positions use the children's current sizes, so a picture that an earlier type
            // 0 call stretched stays stretched.
            if(image != null)
                image.setPosition(this.getWidth()/2 - image.getWidth()/2,this.getHeight()/2 - image.getHeight()/2);
            if (img_disable != null)
                img_disable.setPosition(this.getWidth()/2 - img_disable.getWidth()/2,this.getHeight()/2 - img_disable.getHeight()/2);
            if (label != null) {
                label.setWidth(width);
                label.setHeight(height);
            }

        }
        // The origin is re-centred after every resize so scale actions stay centred.
        this.setOrigin(com.badlogic.gdx.utils.Align.center);
    }
    /**
     * This is relative to the current y, so repeated calls accumulate. It throws when there is no
     * label.
     */
    public void setHeightLabel(float height) {
    	label.setY(label.getY()+height);
    }

    public Image getImage() {
        return image;
    }

    public Image getImageDisable() {
        return img_disable;
    }

    /**
     * The color is stored as fontColor so that re-enabling restores it rather than white.
     */
    public void setColorText(Color color) {
        this.fontColor = color;
        if (label != null) {
            label.setColor(color);
        }
    }

    public void setAlign(int align) {
        if (label != null) {
            label.setAlignment(align);
        }
    }

    /**
     * The rotation is in degrees and applies to the picture only. The group's bounds and the label
     * do not turn.
     */
    public void rotateImage(float rote) {
        if (image != null) {
            image.setRotation(rote);
        }
    }

    public boolean getdisable() {
        return isDisable;
    }

    /**
     * This looks the drawable up in skinMain, not atlasMain as the constructors do. The image is
     * not resized here.
     */
    public void changeImage(String br) {
        image.setDrawable(Assets.shared().skinMain.getDrawable(br));
    }

    /**
     * Without a resize, the new drawable is drawn into the picture's current bounds.
     */
    public void changeImage(Drawable br) {
        image.setDrawable(br);
    }

    public void changeImage(NinePatch br) {
        if (image != null) {
            image.setDrawable(new NinePatchDrawable(br));
        }
    }

}
