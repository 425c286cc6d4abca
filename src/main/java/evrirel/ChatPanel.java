/*
 * Builds a chat bar that slides up from below the screen. It holds a text field with send and
 * close buttons, and two scroll panes above it: one of emoticon buttons and one of preset phrases,
 * switched by the smile button so only one shows at a time. Typed text, a smiley code and a preset
 * phrase are all sent through RequestSender.onSendMsgChat, and each send then calls onHide. onShow
 * and onHide share the isShow flag and the actor's action queue. onHide clears isShow at once, so
 * an onShow during the slide-out passes its check, and its clearActions cancels the pending hide.
 */
package evrirel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;

import onjo.MainGame;
import onjo.Assets;
import onjo.CustomTextField;
import onjo.RequestSender;

import xoso.xosothuong.GameButton;

public class ChatPanel extends Group {
    /**
     * Each code's position pairs it with the Assets.shared().emoticon image of the same index in
     * initSmile, and emoticons maps the code back to that index.
     */
    public static String[] smileys = {":(", ";)", ":D", ";;)", ">:D<", ":-/", ":x", ":-O", "X(", ":>", ":-S", "#:-S"};
    public static final HashMap<String, Integer> emoticons = new HashMap<String, Integer>();
    private ScrollPane scrollPaneMessage;
    private ScrollPane scrollPaneSmileys;
    protected boolean clickHide = true;
    private boolean isSmile = false;//co smile hay khong
    /**
     * Nine-patch with 30-pixel borders on each side, shared as the background of every
     * preset-phrase button so it stretches to each label's width.
     */
    NinePatch chatbg = new NinePatch(Assets.shared().atlasMain.findRegion("chat_mess"), 30, 30, 30, 30);
    public boolean isShow = false;
    private MainGame mainGame;

    static {
        // Filled once at class load; a repeated code would keep only its last index.
        for (int i = 0; i < smileys.length; i++) {
            emoticons.put(smileys[i], i);
        }
    }

    private Image bkg;
    private GameButton btnSend;
    private GameButton btnSmile;
    private CustomTextField txtChat;

    public ChatPanel(MainGame mainGame) {
        this.mainGame = mainGame;
        bkg = new Image(new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chat_back")));
        // Full virtual width and twice the region's height. The group takes this size, and
        // initSmile and initMessage size their panes from it, so it must be set before they run.
        bkg.setSize(MainGame._WIDTH_v, bkg.getHeight() *2);
        bkg.setOrigin(1);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());

        btnSend = new GameButton("chat_send") {
            @Override
            public void precessClicked() {
                // Empty text is not sent, but the panel hides either way; the field is cleared
                // only after a send.
                if (txtChat.getText().length() > 0) {
                    RequestSender.onSendMsgChat(txtChat.getText().toString());
                    txtChat.setText("");
                }
                onHide();
            }
        };

        btnSmile = new GameButton("chat_emoji") {
            @Override
            public void precessClicked() {
                enableSmile(!isSmile);
            }
        };
        btnSmile.setImgDisable(new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chat_emoji")));
        btnSmile.type_btn = 1;
        btnSmile.setSize(160, 150);

       
        Image ic_chat = new Image(Assets.shared().atlasMain.findRegion("ic_chat"));
        addActor(ic_chat);
        ic_chat.setPosition(150, 10);

        txtChat = new CustomTextField("", Assets.shared().txtStyleChat, mainGame.applicationBundle);
        txtChat.setMaxLength(40);
        txtChat.setSize(1115 ,107);
      
        txtChat.setMessageText("  Nội dung chat");
        addActor(txtChat);
        
        // Layout chains from the icon at (150, 10): the field sits 20 px right of it, vertically
        // centred on it, and the send button follows 10 px past the field's right edge.
        txtChat.setPosition(ic_chat.getX(Align.right) + 20   , ic_chat.getY(Align.center) - txtChat.getHeight()/2);
        btnSend.setPosition(txtChat.getX(Align.right) + 10 , txtChat.getY(Align.center) - btnSend.getHeight() / 2);

        Image bg_last = new Image(Assets.shared().atlasMain.findRegion("chat_bgbot"));
        // This image is drawn over the field's right end, so it ignores touches to let taps reach
        // the field underneath; the smile button is then right-aligned inside it.
        bg_last.setTouchable(Touchable.disabled);
        bg_last.setPosition(txtChat.getX(Align.right) - bg_last.getWidth(), txtChat.getY(Align.center) - bg_last.getHeight() / 2);
        addActor(bg_last);
        addActor(btnSmile);
        btnSmile.setPosition(bg_last.getX(Align.right) - btnSmile.getWidth(), bg_last.getY(Align.center) - btnSmile.getHeight()/2);
        
        clickHide = true;
        // Both panes read txtChat's top edge, so they are built after the field is placed, and
        // before enableSmile, which touches both; enableSmile(false) leaves the phrase pane
        // showing.
        initSmile();
        initMessage();
        enableSmile(isSmile);

        // Added after the panes so it draws above them.
        addActor(btnSend);
        setVisible(false);

        GameButton btnClose = new GameButton("chat_close") {
            @Override
            public void precessClicked() {
                txtChat.setText("");
                onHide();
            }
        };

        addActor(btnClose);
        btnClose.setPosition(btnSend.getX(Align.right) + 20 , btnSend.getY(Align.center) - btnClose.getHeight() / 2);
    }

    public void addKeyboard() {
        // Hands the field this panel and its current Y; the Y recorded is whatever the panel holds
        // at call time.
        txtChat.setActorMove(this);
        txtChat.setOldY(getY());
    }

    private void initSmile() {
        Table table = new Table();
        table.align(Align.top);
        for (int i = 0; i < smileys.length; i++) {
            // Starts a new row every 12 buttons, so the 12 current codes fit in a single row.
            if (i % 12 == 0) {
                table.row();
            }
            final int finalI = i;
            table.add(new GameButton(Assets.shared().emoticon[i]) {
                @Override
                public void precessClicked() {
                    RequestSender.onSendMsgChat(smileys[finalI]);
                    onHide();
                }
            }).expand();
        }
        scrollPaneSmileys = new ScrollPane(table);
        // Half the panel height plus 10, placed 10 px above the field's top; only vertical
        // scrolling is allowed.
        scrollPaneSmileys.setSize(getWidth(), getHeight() / 2 + 10);
        scrollPaneSmileys.setPosition(0, txtChat.getY(Align.top) + 10);
        scrollPaneSmileys.setScrollingDisabled(true, false);
        scrollPaneSmileys.setVisible(false);
        addActor(scrollPaneSmileys);

    }

    public void initMessage() {
        String[] mes_chat = {"Thua nhiều mẹ la!", "Hôm nay kiếm khá phết", "Solo đi bạn!","Nhanh lên hết giờ bạn ơi",
            "Đen thật", "Chơi to lên tý bạn ơi!","Chuẩn cơm mẹ nấu", 
        "Bắt đầu đi","Coong rồi à! hihi","Mình xin","Tất tay đi ông","Đừng hỏi Bố cháu là ai"};
        Table table = new Table();
        table.align(Align.topLeft);

        for (int i = 0; i < mes_chat.length; i++) {
            // Two phrases per row, so the 12 phrases make 6 rows.
            if (i % 2 == 0) {
                table.row();
            }
            final String item = mes_chat[i];
            GameButton tdBtn = new GameButton(item, chatbg, Assets.shared().lblStyle40, Color.WHITE) {
                @Override
                public void precessClicked() {
                    RequestSender.onSendMsgChat(item);
                    onHide();
                }
            };
            // Wrapping is off and layout runs first, so getPrefWidth gives the single-line text
            // width; the button is that width plus 20 px, then made 50 px taller.
            tdBtn.label.setWrap(false);
            tdBtn.label.layout();
            tdBtn.setSize(tdBtn.label.getPrefWidth() + 20, tdBtn.getHeight());
            tdBtn.type_btn = 1;
            tdBtn.setSize(tdBtn.getWidth(), tdBtn.getHeight() + 50);
            table.add(tdBtn);

        }

        scrollPaneMessage = new ScrollPane(table);

        // Full panel height less 80, at the same position as the smiley pane; enableSmile keeps
        // just one of the two visible.
        scrollPaneMessage.setSize(getWidth(), getHeight() - 80);
        scrollPaneMessage.setPosition(0, txtChat.getY(Align.top) + 10);
        scrollPaneMessage.setScrollingDisabled(true, false);
        scrollPaneMessage.setVisible(false);
        addActor(scrollPaneMessage);
    }

    
    private void enableSmile(boolean isSmile) {
        // Afterwards exactly one pane is visible: the smiley pane when true, the phrase pane when
        // false.
        this.isSmile = isSmile;
        scrollPaneSmileys.setVisible(isSmile);
        scrollPaneMessage.setVisible(!this.isSmile);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        
    }

    public void onShow(final boolean isSmile) {

        // Deferred to the render thread through postRunnable; nothing is shown when mainGame.ui is
        // null or reports no on-screen keyboard.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (mainGame.ui == null || !mainGame.ui.isShowKeyBoard()) {
                    return;
                }
                // Only when hidden: brings the panel to the front, drops queued actions, places it
                // at y = -400 and slides it to y = 0 in 0.2 s, then picks the pane from the
                // isSmile argument.
                if (isShow == false) {
                    toFront();
                    clearActions();
                    setPosition(getX(), -400);
                    setVisible(true);
                    addAction(Actions.sequence(Actions.moveTo(getX(), 0, 0.2f)));
                    isShow = true;
                    setVisible(isShow);
                    enableSmile(isSmile);
                }
            }

        });

    }

    public void onHide() {
        // Slides to y = -400 in 0.2 s; the custom action then hides the panel and returns true, so
        // it finishes after one call.
        addAction(Actions.sequence(Actions.moveTo(getX(), -400, 0.2f), new Action() {
            @Override
            public boolean act(float delta) {
                setVisible(false);
                return true;
            }
        }));
        isShow = false;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    	
    }
}
