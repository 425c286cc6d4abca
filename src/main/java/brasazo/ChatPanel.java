/*
 * Builds a chat box from two background images, a send button, a text field and a scroll pane
 * wrapping a table of wrapped labels. Messages arrive through addChat (one line, then a scroll to
 * the bottom one second later) or through addChat with a list, which adds each entry with addChat2
 * and schedules a single scroll. listchat mirrors the table rows and is capped at MAX_ROW, with
 * the oldest label dropped and the table rebuilt on overflow. sendChat requires a minimum balance
 * and enforces a cooldown held in time_chat, which act counts down every frame.
 */
package brasazo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Colors;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.Assets;
import onjo.CustomTextField;
import onjo.GameManager;
import onjo.RequestSender;

import xoso.xosothuong.GameButton;

import evrirel.ContentEntry;

public class ChatPanel extends Group {

    private MainGame mainGame;
    private Image bg;
    private Image bgNen;
    private BitmapFont fontchat;
    private Label.LabelStyle labelStyle;
    private ScrollPane scrollPane;
    private Table table;
    /**
     * Labels in display order; rebuildTable re-adds rows from this list, so it must stay in step
     * with the table.
     */
    private ArrayList<Label> listchat = new ArrayList<Label>();
    /**
     * When the 21st label is added, index 0 is removed and the table is rebuilt, leaving 20 rows.
     */
    private final int MAX_ROW = 20;

    private GameButton btnSend;
    public CustomTextField txtchat;
    /**
     * Cooldown in seconds: a successful send sets time_chat to this, act lowers it, and sending is
     * allowed again once it reaches 0 or below.
     */
    public final float DELAY = 3;
    public float time_chat;
    /**
     * With 0, any balance of 0 or more passes the check in sendChat.
     */
    public int minMoney = 0;

    public ChatPanel(MainGame mainGame) {
        this.mainGame = mainGame;
        bg = new Image(Assets.shared().atlasMain.findRegion("tx_boxchat"));
        bg.setSize(bg.getWidth() * 2f, bg.getHeight() * 2f);
        addActor(bg);
        // The group size is taken after the 2x scaling, so every later position is based on the
        // scaled background.
        setSize(bg.getWidth(), bg.getHeight());

        bgNen = new Image(Assets.shared().atlasMain.findRegion("tx_nenchat"));
        bgNen.setSize(bgNen.getWidth() * 1.1f, bgNen.getHeight() * 1.1f);

        addActor(bgNen);
        // The inner background is centred horizontally at a fixed y of 100.
        bgNen.setPosition(getWidth() / 2f - bgNen.getWidth() / 2f, 100);

        // Button send
        btnSend = new GameButton(Assets.shared().atlasMain.findRegion("tx_btn_gui")) {
            @Override
            public void precessClicked() {
                ChatPanel.this.sendChat();
            }
        };

        addActor(btnSend);
        // Right-aligned against the background edge with a 25-unit margin, and 25 units up from
        // the bottom.
        btnSend.setPosition(bg.getX(Align.right) - btnSend.getWidth() - 25f, 25f);

        fontchat = new BitmapFont(this.mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font40.fnt"), this.mainGame.managerMini.getFileHandleResolver().resolve("fontkaraoke/fontgame/font40.png"), false);
        fontchat.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Markup must be on for the [RED], [ORANGE], [BLUE] and [] tags written by addChat;
        // without it the tags would appear as literal text.
        fontchat.getData().markupEnabled = true;
        fontchat.getData().setScale(0.7f);
        labelStyle = new Label.LabelStyle(fontchat, null);
        // The arguments are font, font colour, cursor, selection and background, so
        // "tx_textboxchat" is used both for the selection and for the box.
        CustomTextField.TextFieldStyle textFieldStyle = new CustomTextField.TextFieldStyle(fontchat, Color.WHITE,
                new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("focus2")),
                new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("tx_textboxchat")),
                new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("tx_textboxchat")));
        textFieldStyle.messageFontColor = Color.GRAY;
        textFieldStyle.background.setLeftWidth(10);
        textFieldStyle.background.setRightWidth(10);
        textFieldStyle.background.setBottomHeight(3);
        textFieldStyle.androidKeyboardNumericalOnly = false;
        textFieldStyle.androidKeyboardAutoCorrect = true;
        textFieldStyle.androidKeyboardTextSuggestions = true;

        txtchat = new CustomTextField("", textFieldStyle, this.mainGame.applicationBundle);
        txtchat.setMaxLength(50);

        addActor(txtchat);
        txtchat.setMessageText("Nhập nội dung chat");
        txtchat.setSize(253, 69);
        // Vertically centred on the send button's centre line.
        txtchat.setPosition(30f, btnSend.getY(Align.center) - txtchat.getHeight() / 2f);

        table = new Table();
        table.align(Align.topLeft);
        scrollPane = new ScrollPane(table);
        // Only vertical scrolling is allowed, so wrapped labels stack downward.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(bgNen.getWidth() - 15f, bgNen.getHeight() - 15f);
        addActor(scrollPane);
        // Centred on the inner background and 15 units smaller in each dimension, which leaves 7.5
        // units on every side.
        scrollPane.setPosition(bgNen.getX(Align.center), bgNen.getY(Align.center), Align.center);

        // Registers a named colour, so markup can use [CHAT].
        Colors.put("CHAT", Color.valueOf("00f6ff"));

    }

    public void addChat(String display, String chatInfo, boolean isMe) {
        try {
            final Label lbInfo = new Label("", labelStyle);

            // An empty name marks a system line shown entirely in red, for example "" and "x" give
            // "[RED]x". Otherwise the name is orange for the player's own lines and blue for
            // others, and "[]" pops back to the default colour for the message.
            if (display.length() == 0) {
                lbInfo.setText("[RED]" + chatInfo);
            } else {
                lbInfo.setText(isMe ? ("[ORANGE]" + display + ": []" + chatInfo) : ("[BLUE]" + display + ": []" + chatInfo));
            }
            lbInfo.setWrap(true);
            // The width is slightly under the pane width, so the wrapped text fits without
            // horizontal overflow.
            table.add(lbInfo).width(scrollPane.getWidth() - 5f).space(5f);
            table.row();
            listchat.add(lbInfo);
            if (listchat.size() > MAX_ROW) {
                listchat.remove(0);
                rebuildTable();
            }

            // The scroll runs as an action on this group one second later; returning true finishes
            // the action after a single run.
            addAction(Actions.sequence(Actions.delay(1f), new Action() {
                @Override
                public boolean act(float delta) {
                    scrollPane.setScrollPercentY(1f);
                    return true;
                }
            }));
        } catch (Exception e) {
            // On any failure the font cache is cleared and the error logged, and the message is
            // not shown.
            fontchat.getCache().clear();
            e.printStackTrace();
        }
    }

    /**
     * Same as addChat but without the scroll, so the list overload can add many lines and scroll
     * only once.
     */
    public void addChat2(String display, String chatInfo, boolean isMe) {
        try {
            final Label lbInfo = new Label("", labelStyle);

            if (display.length() == 0) {
                lbInfo.setText("[RED]" + chatInfo);
            } else {
                lbInfo.setText(isMe ? ("[ORANGE]" + display + ": []" + chatInfo) : ("[BLUE]" + display + ": []" + chatInfo));
            }
            lbInfo.setWrap(true);
            table.add(lbInfo).width(scrollPane.getWidth() - 5f).space(5f);
            table.row();
            listchat.add(lbInfo);
            if (listchat.size() > MAX_ROW) {
                listchat.remove(0);
                rebuildTable();
            }
        } catch (Exception e) {
            fontchat.getCache().clear();
            e.printStackTrace();
        }
    }

    private void rebuildTable() {
        // clearChildren removes the cells, and the labels in listchat are re-added in order with
        // the same width and spacing that addChat uses.
        table.clearChildren();
        for (Label label : listchat) {
            table.add(label).width(scrollPane.getWidth() - 5f).space(5f);
            table.row();
        }
    }

    public void addChat(ArrayList<ContentEntry> listComment) {
        for (int i = 0; i < listComment.size(); i++) {
            addChat2(listComment.get(i).name, listComment.get(i).content,
                    GameManager.gI().mainInfo.displayname.equals(listComment.get(i).name));
        }
        addAction(Actions.sequence(Actions.delay(1f), new Action() {
            @Override
            public boolean act(float delta) {
                scrollPane.setScrollPercentY(1f);
                return true;
            }
        }));
    }

    public void sendChat() {
        // Empty input is ignored silently. The balance is checked before the cooldown, so a player
        // below minMoney never reaches the cooldown message.
        if (txtchat.getText().length() > 0) {
            if (GameManager.gI().mainInfo.money < minMoney) {
                addChat("", "Bạn cần tối thiểu " + GameManager.formatmoneyNoChar(minMoney) + " Xu để chat", false);
            } else {
                if (time_chat <= 0) {
                    // The field is cleared and the cooldown started only on the branch that sends
                    // the request.
                    RequestSender.onSendChatTX(txtchat.getText());
                    txtchat.setText("");
                    time_chat = DELAY;
                } else {
                    // The cast truncates, so 2.7 seconds left is shown as "2s".
                    addChat("", "Bạn cần đợi " + (int) time_chat + "s để tiếp tục chat", false);
                }
            }
        }
    }

    public void clearChat() {
        // Posting the clear makes it run on the application's render thread on a later frame
        // rather than on the caller's thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                table.clear();
            }
        });
    }

    @Override
    public void act(float delta) {
        if (time_chat > 0) {
            // This counts down by the frame time and may end slightly below zero, which still
            // satisfies the time_chat <= 0 check.
            time_chat -= Gdx.graphics.getDeltaTime();
        }

        super.act(delta);
    }

}
