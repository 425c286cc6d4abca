/*
 * Builds the mail popup: a fixed-size frame holding a scrollable list of mail rows, a detail view
 * for one message, a close button and a chat-with-admin button. initGroup must run before show(),
 * because show() and the tab methods use btnChat and groupTinHeThong, which are created there.
 * onShow defers row building to initTinHeThong on the render thread, and the static initTinHethong
 * flag limits that to the first call. Clicking a row switches GroupTinHeThong to its
 * GroupNoiDungTN detail view and reports the read state to the server. The back button and show()
 * return to the list, and hideTab keeps btnChat visible only while GameManager.status.chat is
 * non-empty.
 */
package onjo;

import brasazo.MailItem;
import brasazo.DialogGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

import evrirel.ChildScreenListener;

public class MailDialog extends DialogGroup {
    private GameButton btnChat;
    private GroupTinHeThong groupTinHeThong;
    /**
     * Tab ids read only by setTab; any other value matches no case and changes nothing.
     */
    private final int TAB_HOMTHU = 0;
    private final int TAB_CHAT = 1;

    public MailDialog(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Resets to the list before the base show. hideTab sets btnChat's visibility, and
     * setTab(TAB_HOMTHU) closes any open message detail, so reopening the dialog never starts on a
     * message.
     */
    @Override
    public void show() {
        hideTab();
        setTab(TAB_HOMTHU);
        super.show();
    }

    /**
     * Static, so every MailDialog shares it. initTinHeThong clears it and the shown code never
     * sets it back to true, so later onShow calls leave the existing rows untouched even when
     * homThu differs.
     */
    public static boolean initTinHethong = true;

    public void onShow(final ArrayList<MailItem> homThu) {
        // The rows are built in a runnable posted through Gdx.app.postRunnable, which runs on the
        // render thread. homThu is read when the runnable runs, not when onShow is called.
        if (initTinHethong)
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    initTinHeThong(homThu);
                }
            });
    }

    /**
     * Appends 25 MailItems to ds: 20 identical ones from the loop, then five with other times and
     * text. All have sender "Admin", id 1 and type 1, and only m2 has isread 1. Because they share
     * id 1, reading or deleting any of them sends id 1 to the server.
     */
    public void test(ArrayList<MailItem> ds) {
        for (int i = 0; i < 20; i++) {
            MailItem m = new MailItem();
            m.guiLuc = "31-08-2017 10:10:10";
            m.guitu = "Admin";
            m.id = 1;
            m.isread = 0;
            m.noiDung = "Chúc mừng bạn đã đổi thành công: Thẻ cào Viettel 500K\nMã số thẻ: 0477111511555\nSeri thẻ: 58438611471\nChúc bạn chơi game vui vẻ.";
            m.type = 1;
            ds.add(m);
        }
        MailItem mm = new MailItem();
        mm.guiLuc = "28-09-2017 08:15:10";
        mm.guitu = "Admin";
        mm.id = 1;
        mm.isread = 0;
        mm.noiDung = "Chúc mừng bạn đã đổi thành công: Thẻ cào Viettel 500K\nMã số thẻ: 019483683726\nSeri thẻ: 837283716354\nChúc bạn chơi game vui vẻ.";
        mm.type = 1;
        ds.add(mm);
        MailItem m1 = new MailItem();
        m1.guiLuc = "28-09-2017 02:34:45";
        m1.guitu = "Admin";
        m1.id = 1;
        m1.isread = 0;
        m1.noiDung = "Chúc mừng bạn đã đổi thành công: Thẻ cào Mobi 500K\nMã số thẻ: 2562267834242\nSeri thẻ: 45232472572342\nChúc bạn chơi game vui vẻ.";
        m1.type = 1;
        ds.add(m1);
        MailItem m2 = new MailItem();
        m2.guiLuc = "26-09-2017 15:33:43";
        m2.guitu = "Admin";
        m2.id = 1;
        m2.isread = 1;
        m2.noiDung = "Chúc mừng bạn đã đổi thành công: Thẻ cào Viettel 300K\nMã số thẻ: 0293817164817\nSeri thẻ: 14231235469\nChúc bạn chơi game vui vẻ.";
        m2.type = 1;
        ds.add(m2);
        MailItem m3 = new MailItem();
        m3.guiLuc = "26-09-2017 19:12:02";
        m3.guitu = "Admin";
        m3.id = 1;
        m3.isread = 0;
        m3.noiDung = "Chúc mừng bạn đã đổi thành công: Thẻ cào Viettel 200Kwerwerwerwerwerwerwerwerwerwerwerwerwerw\nMã số thẻ: 1435534234\nSeri thẻ: 5683244234\nChúc bạn chơi game vui vẻ.";
        m3.type = 1;
        ds.add(m3);
        MailItem m4 = new MailItem();
        m4.guiLuc = "26-09-2017 18:09:25";
        m4.guitu = "Admin";
        m4.id = 1;
        m4.isread = 0;
        m4.noiDung = "Chúc mừng bạn đã đổi thành công: Thẻ cào Viettel 100K\nMã số thẻ: 56734243424\nSeri thẻ: 21353234324\nChúc bạn chơi game vui vẻ.";
        m4.type = 1;
        ds.add(m4);
    }

    Image bkg;

    @Override
    public void initGroup() {
        // bkg's size sets the whole dialog's size on the next lines, so every later position is
        // relative to 1413 x 828.
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(1413, 828);


        setSize(bkg.getWidth(), bkg.getHeight());
        // The origin is the centre, 706.5 x 414, so scale or rotate actions on the dialog pivot
        // about its middle.
        this.setOrigin(getWidth() / 2, getHeight() / 2);

        Image bg = new Image(Assets.shared().ninepath_Popup_bg);
        bg.setSize(1356, 704);
        // Centred horizontally: 706.5 - 678 = 28.5, and 25 px above the bottom edge.
        bg.setPosition(getWidth() / 2 - bg.getWidth() / 2, 25);
        Image bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        // The title strip's top sticks out 40 px above the frame.
        bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);
        Image title = new Image(Assets.shared().atlasMain.findRegion("txt_homthu"));
        GameButton btnExit = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        // Disabled so touches on the title image pass through to the actors below it.
        title.setTouchable(Touchable.disabled);
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 15, Align.center);
        // Centres the close button on the frame's top-right corner, shifted 10 px down.
        btnExit.setPosition(bkg.getX(Align.right) - btnExit.getWidth() / 2, bkg.getY(Align.top) - btnExit.getHeight() / 2 - 10);
        addActor(bkg);
        addActor(bg);
        addActor(bgTitle);
        addActor(title);
        groupTinHeThong = new GroupTinHeThong();
        // Hidden until setTab(TAB_HOMTHU). Its 1350 width is set in its own constructor, so the
        // centring below gives x = 706.5 - 675 = 31.5.
        groupTinHeThong.setVisible(false);
        groupTinHeThong.setPosition(getWidth() / 2 - groupTinHeThong.getWidth() / 2, 65);
        addActor(groupTinHeThong);

        btnChat = new GameButton("popup_mail_btn_chat_admin") {
            @Override
            public void precessClicked() {
                setTab(TAB_CHAT);
            }
        };

        // Half the button's height hangs below the frame's bottom edge, raised by 10 px.
        btnChat.setPosition(getWidth() / 2 - btnChat.getWidth() / 2, -btnChat.getHeight()/2+10);
        addActor(btnChat);
        // Added last, so the close button draws above everything else and is hit first.
        addActor(btnExit);
    }

    /**
     * TAB_HOMTHU shows the list through docTinNhan(null). TAB_CHAT changes no view and only calls
     * openMessengerFB when the chat string is non-empty.
     */
    private void setTab(int tab) {
        switch (tab) {
            case TAB_HOMTHU:
                groupTinHeThong.setVisible(true);
                groupTinHeThong.docTinNhan(null);
                break;
            case TAB_CHAT:
                if (GameManager.status.chat.length() > 0)
                    mainGame.ui.openMessengerFB(GameManager.status.chat);
                break;
        }
    }

    private void hideTab() {
        // Assumes btnChat exists, so it fails if called before initGroup.
        if (GameManager.status.chat.length() > 0)
            btnChat.setVisible(true);
        else btnChat.setVisible(false);
    }

    /**
     * Public, so it can also rebuild the rows directly. Either way it clears initTinHethong, which
     * blocks later onShow calls.
     */
    public void initTinHeThong(ArrayList<MailItem> allMess) {
        groupTinHeThong.initTinHeThong(allMess);
        initTinHethong = false;
    }

    /**
     * A 1350 x 650 panel. The scroll list, the empty-mail label and the detail group all fill this
     * same area, and docTinNhan chooses whether the list or the detail is visible.
     */
    private class GroupTinHeThong extends Group {
        private Table table;
        private ScrollPane scrollPane;
        private Label lblTB;
        private GroupNoiDungTN groupNoiDungTN;

        public GroupTinHeThong() {
            setSize(1350, 650);
            table = new Table();
            table.align(Align.top);
            scrollPane = new ScrollPane(table);
            addActor(scrollPane);
            scrollPane.setSize(getWidth(), getHeight());
            // Only vertical scrolling is allowed, so wide rows do not scroll sideways.
            scrollPane.setScrollingDisabled(true, false);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 0);
            // Covers the whole panel with centred text and is shown only when initTinHeThong gets
            // an empty list.
            lblTB = new Label("Bạn không có thư nào!", Assets.shared().lblStyle50);
            lblTB.setSize(getWidth(), getHeight());
            lblTB.setPosition(0, 0);
            lblTB.setAlignment(Align.center);
            lblTB.setVisible(false);
            addActor(lblTB);
            groupNoiDungTN = new GroupNoiDungTN();
            // Added after the scroll pane, so it draws over the list when both are visible.
            addActor(groupNoiDungTN);
            groupNoiDungTN.setVisible(false);
        }

        /**
         * Clears the table and adds one RowMail per item in list order, top to bottom. An empty
         * list leaves the table empty and shows lblTB.
         */
        public void initTinHeThong(ArrayList<MailItem> allMess) {
            if (allMess.size() > 0) lblTB.setVisible(false);
            else lblTB.setVisible(true);
            table.clear();

            for (int i = 0; i < allMess.size(); i++) {
                table.add(new RowMail(allMess.get(i), i)).space(0).row();
            }
        }

        /**
         * A non-null message hides the list, fills and shows the detail view, and hides btnChat. A
         * null message returns to the list, and hideTab then shows btnChat again if chat is
         * non-empty.
         */
        public void docTinNhan(MailItem mess) {
            if (mess != null) {
                scrollPane.setVisible(false);
                groupNoiDungTN.setVisible(true);
                groupNoiDungTN.setNoiDung(mess);
                btnChat.setVisible(false);
            } else {
                scrollPane.setVisible(true);
                groupNoiDungTN.setVisible(false);
                hideTab();
            }
        }

        /**
         * A row is the tab button plus an unread badge, a one-line summary and a delete button.
         * The row keeps its MailItem so clicks can change and report it.
         */
        private class RowMail extends Group {
            private GameButton btn;
            private Label lblcontent;
            private Image new_mail;

            public RowMail(final MailItem messInfo, int i) {

                final MailItem m = messInfo;
                btn = new GameButton("popup_mail_tab") {
                    @Override
                    public void precessClicked() {
                        RowMail.this.setTrangthai(1);
                        GroupTinHeThong.this.docTinNhan(m);
                        if (m.isread == 0) {
                            m.isread = 1;
                            RequestSender.onReadMessage(m.id);
                        }
                    }
                };
                // 50 px taller than the button, which is centred in it, so each row has 25 px of
                // spacing above and below.
                setSize(btn.getWidth(), btn.getHeight() + 50);
                btn.setPosition(getWidth() / 2 - btn.getWidth() / 2, getHeight() / 2 - btn.getHeight() / 2);
                setOrigin(Align.center);
                addActor(btn);
                new_mail = new Image(Assets.shared().atlasMain.findRegion("popup_mail_new"));
                // A child of btn, so the badge moves with the button and sits on its top-left
                // corner, 10 px inside.
                btn.addActor(new_mail);
                new_mail.setTouchable(Touchable.disabled);
                new_mail.setVisible(false);
                new_mail.setPosition(-new_mail.getWidth() / 2 + 10, btn.getHeight() - new_mail.getHeight() / 2);
                // Only the text before the first newline of noiDung goes into the summary; the
                // full text appears in the detail view.
                lblcontent = new Label("Thư đến: " + messInfo.guitu + ": " + messInfo.guiLuc + " : Thông báo: " + messInfo.noiDung.split("\n")[0], Assets.shared().lblStyle40);
                // 200 px narrower than the button and starting at x 50, which leaves room for the
                // delete button on the right. Longer text is cut with an ellipsis.
                lblcontent.setSize(btn.getWidth() - 200, btn.getHeight());
                lblcontent.setEllipsis(true);
                lblcontent.setPosition(50, 0);
                lblcontent.setAlignment(Align.left);
                lblcontent.setTouchable(Touchable.disabled);
                btn.addActor(lblcontent);
                // The badge starts from the item's stored isread value.
                setTrangthai(m.isread);
                GameButton btnDel = new GameButton("popup_mail_x") {
                    @Override
                    public void precessClicked() {
                        // Deletion runs in the confirm dialog's dismissal callback. It tells the
                        // server, removes the item from GameManager.gI().allMess, then removes
                        // this row from the table.
                        mainGame.mainScreen.getdialogConfirm().onShow("Bạn  muốn xóa tin nhắn này?", new ChildScreenListener() {
                            @Override
                            public void onChildScrDismiss() {
                                RequestSender.onDelMessage(messInfo.id);

                                GameManager.gI().allMess.remove(messInfo);
                                GroupTinHeThong.this.table.removeActor(RowMail.this);
                            }
                        });

                    }
                };
                addActor(btnDel);
                btnDel.setPosition(btn.getX(Align.right) - btnDel.getWidth() - 10, btn.getY(Align.center) - btnDel.getHeight() / 2);
            }

            /**
             * 1 hides the new-mail badge; any other value shows it.
             */
            private void setTrangthai(int trangthai) {
                if (trangthai == 1) {
                    new_mail.setVisible(false);
                } else {
                    new_mail.setVisible(true);
                }
            }
        }

        /**
         * Detail view. Sender, time and wrapped body come from setNoiDung, and the card fields
         * hold values for the top-up button.
         */
        private class GroupNoiDungTN extends Group {
            private String cardCode = "";
            private String cardSeri = "";
            private int telco = 0;

            private GameButton btnback;
            private Label lblFrom;
            private Label lblTime;
            private Label noidung;
            private ScrollPane scrollPane;
            private GameButton btnNapvaogame;

            public GroupNoiDungTN() {
                setSize(1350, 650);
                btnback = new GameButton("popup_mail_btn_quaylai") {
                    @Override
                    public void precessClicked() {
                        GroupTinHeThong.this.docTinNhan(null);
                    }
                };
                addActor(btnback);
                // The back button sits in the bottom-right corner. The body pane sits 10 px above
                // it, 380 px tall, and the sender and time labels sit near the top.
                btnback.setPosition(getWidth() - btnback.getWidth() - 10, 0);
                lblFrom = new Label("Người gửi: ", Assets.shared().lblStyle40);
                lblFrom.setPosition(30, getHeight() - 60);
                addActor(lblFrom);
                lblTime = new Label("Thời gian: ", Assets.shared().lblStyle40);
                lblTime.setPosition(30, lblFrom.getY() - 45);
                addActor(lblTime);
                noidung = new Label("noi dung", Assets.shared().lblStyle40);
                noidung.setWrap(true);
                noidung.setAlignment(Align.topLeft, Align.left);
                scrollPane = new ScrollPane(noidung);
                scrollPane.setSize(getWidth() - 60, 380);
                scrollPane.setPosition(30, btnback.getY(Align.top) + 10);
                addActor(scrollPane);
                btnNapvaogame = new GameButton("popup_mail_btn_napngay") {
                    @Override
                    public void precessClicked() {
                        // Uses telco, cardCode and cardSeri as stored by the last setNoiDung call.
                        // The toast is English when MainGame.LANGUAGE is 0 and Vietnamese
                        // otherwise.
                        doRequestChargeMoneySimCard(telco, cardCode, cardSeri, (int) (0));
                        mainGame.mainScreen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "The system is processing!" : "Hệ thống đang xử lý!");
                    }
                };
                btnNapvaogame.setVisible(false);
                addActor(btnNapvaogame);
                btnNapvaogame.setPosition(btnback.getX() - btnNapvaogame.getWidth() - 20, btnback.getY());
            }

            /**
             * The top-up button is shown only for type 1 messages. The card fields are overwritten
             * on every call, so they always match the message on screen.
             */
            public void setNoiDung(MailItem mess) {
                lblFrom.setText("Người gửi: " + mess.guitu);
                lblTime.setText("Thời gian: " + mess.guiLuc);
                noidung.setText(mess.noiDung);
                btnNapvaogame.setVisible((mess.type == 1));
                telco = mess.telco;
                cardCode = mess.cardCode;
                cardSeri = mess.cardSeri;
            }

            // Sends the card top-up request (message 108) to the server
            private void doRequestChargeMoneySimCard(int telco, String cardCode, String cardSeri, int amount) {
                Packet m = new Packet((byte) 108);
                try {
                    m.writer().writeShort((short) telco);
                    m.writer().writeUTF(cardCode);
                    m.writer().writeUTF(cardSeri);
                    m.writer().writeInt(amount);
                    NetworkSession.GI().sendMessage(m);
                } catch (Exception e) {

                }
            }
        }

    }
}
