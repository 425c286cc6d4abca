/*
 * Builds a popup with a title, a close button and a row of product boxes that scrolls sideways.
 * initGroup lays out the fixed parts and creates the table inside the scroll pane. show then
 * passes a product list to createScollPane, which rebuilds the row. Each box shows the product's
 * name and value with an icon chosen by list position. A tap on a box opens the waiting dialog on
 * mainScreen and asks ui to start a payment for that product's id.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.vutbay.BaseDialog;

import xoso.COifoamfe;
import xoso.xosothuong.GameButton;

/**
 * Popup that lists purchasable products as tappable boxes in one horizontally scrolling row;
 * createScollPane fills it.
 */
public class Locdithoi extends DialogGroup {
    /**
     * Kept as a field because its doubled size sets the group size. It is also the reference point
     * for placing the title, the close button and the scroll pane.
     */
    Image background;
    /**
     * Icon region names are chosen by list position, so the product at index i gets icon[i].
     */
    String[] icon = {"sms", "sms1", "iap-coin-1", "iap-coin-3"};
    /**
     * Created in initGroup and refilled by createScollPane. It is the scroll pane's only content,
     * so its cells are what scrolls.
     */
    private Table table;
    private ScrollPane scrollPane;

    public Locdithoi(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    /**
     * initGroup must have run first, because the row is built into the table created there.
     */
    public void show(ArrayList<COifoamfe> listPurchase) {
        createScollPane(listPurchase);
    }

    @Override
    public void initGroup() {
        background = new Image(
                Assets.shared().atlasMain.findRegion("popup-1"));

        // The popup art is drawn at twice its region size; the group size on the next line reads
        // it back, so these two must stay in this order.
        background.setSize(
                background.getWidth() * 2,
                background.getHeight() * 2);
        setSize(background.getWidth(), background.getHeight());

        Image title = new Image(Assets.shared().atlasMain.findRegion("popup-title"));
        // The close button hides the owning dialog through onHide. The popup's actors stay built,
        // so a later show only has to refill the row.
        GameButton close = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // With the origin at the centre, scale and rotation act around the popup's middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        // The title is centred horizontally. It hangs half its height above the background's top
        // edge, then drops another 30 px.
        title.setPosition(background.getX(Align.center) - title.getWidth() / 2,
                background.getY(Align.top) - title.getHeight() / 2 - 30);

        // Placed near the background's top-right corner, pulled 30 px left and 40 px down from
        // where it would sit centred on that corner.
        close.setPosition(background.getX(Align.topRight) - close.getWidth() / 2 - 30,
                background.getY(Align.top) - close.getHeight() / 2 - 40);

        addActor(background);
        addActor(title);
        addActor(close);
        // The label is sized and placed to cover the title image exactly. Because it ignores
        // touches, taps on it act as taps on the title image.
        Label lblTitle = new Label("Nạp Tiền", Assets.shared().lblStyleLoaibai);
        lblTitle.setTouchable(Touchable.disabled);
        lblTitle.setSize(title.getWidth(), title.getHeight());
        lblTitle.setAlignment(Align.center);
        lblTitle.setPosition(title.getX(), title.getY());
        addActor(lblTitle);
        table = new Table();
        scrollPane = new ScrollPane(table);
        // Only horizontal scrolling is allowed; the vertical axis is locked.
        scrollPane.setScrollingDisabled(false, true);
        // Leaves a 100 px margin on each side, with the pane 50 px above the popup's bottom edge.
        scrollPane.setSize(getWidth() - 200, getHeight() - 200);
        scrollPane.setPosition(background.getX(Align.center) - scrollPane.getWidth() / 2,
                background.getY(Align.bottom) + 50);
        addActor(scrollPane);

    }

    public void createScollPane(ArrayList<COifoamfe> arrayList) {
        // Clearing first makes repeated show calls replace the boxes instead of adding to them.
        table.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            // Final so that each box's click handler captures its own product's id.
            final COifoamfe productPurchase = arrayList.get(i);
            GameButton box = new GameButton("box_iapp") {
                @Override
                public void precessClicked() {
                    // The waiting dialog is opened before the payment request starts.
                    mainGame.mainScreen.getdialogWaitting().onShow();
                    mainGame.ui.onPayment(productPurchase.id);
                }
            };
            // expand lets each cell take a share of any spare table space, so a short list spreads
            // its boxes across the pane instead of packing them to one side.
            table.add(box).expand();
            Label lblNameType = new Label(productPurchase.name + " Xu", Assets.shared().lblStyle40Bold);
            // The labels and icon ignore touches so that taps reach the box button underneath.
            lblNameType.setTouchable(Touchable.disabled);
            lblNameType.setColor(Color.YELLOW);
            lblNameType.setSize(box.getWidth(), 50);
            lblNameType.setAlignment(Align.center);
            // The name sits 30 px below the box's top edge and 10 px left of the box's own left
            // edge. The value label below sits 40 px above the bottom.
            lblNameType.setPosition(-10, box.getHeight() - lblNameType.getHeight() - 30);
            box.addActor(lblNameType);
            Label lblMoney = new Label(productPurchase.value, Assets.shared().lblStyle46Bold);
            lblMoney.setTouchable(Touchable.disabled);
            lblMoney.setSize(box.getWidth(), 50);
            lblMoney.setAlignment(Align.center);
            lblMoney.setPosition(0, 40);
            box.addActor(lblMoney);
            // The icon keeps its atlas region size rather than the box size. It is centred only
            // after it is added, using the box's width and height.
            Image im_icon = new Image(Assets.shared().atlasMain.findRegion(icon[i]));
            im_icon.setTouchable(Touchable.disabled);
            box.addActor(im_icon);
            im_icon.setPosition(box.getWidth() / 2 - im_icon.getWidth() / 2,
                    box.getHeight() / 2 - im_icon.getHeight() / 2);
        }
    }


}
