package onjo;
import brasazo.Lagamng;
import casino.StartableTable;
import brasazo.CardActor;
import brasazo.Tintunong;
import brasazo.viecbang.thangibnh.Thenhung;
import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.util.ArrayList;
import xoso.xosothuong.VOiquaydi;
import evrirel.ChildScreenDismissListener;

/**
 * Network callbacks arrive off the render thread. Anything touching screens or dialogs is passed
 * to Gdx.app.postRunnable so it runs on the libGDX rendering thread.
 */
public class Uocmonhieunlam implements Koloira{
	/**
	 * This must be non-null before the first callback arrives, because every handler reaches the
	 * screens through it.
	 */
	Baotraingang mainGame;
	@Override
	public void onProfile(final Liudu liudu) {
			try {
				// Fields must be read in exactly this order because the stream has no field
				// markers.
				Sautrongitm.gI().mainInfo.nick = liudu.reader().readUTF();
				Sautrongitm.gI().mainInfo.userID = liudu.reader().readLong();
				Sautrongitm.gI().mainInfo.money =  liudu.reader().readLong();
				Sautrongitm.gI().mainInfo.displayname =liudu.reader().readUTF();
				Sautrongitm.gI().mainInfo.link_Avatar =  liudu.reader().readUTF();
				Sautrongitm.gI().mainInfo.idAvata = liudu.reader().readInt();
				Sautrongitm.gI().mainInfo.total_money_charging = liudu.reader().readLong();
				Sautrongitm.gI().mainInfo.tong_so_van_choi = liudu.reader().readLong();
				Sautrongitm.gI().mainInfo.soLanThang =liudu.reader().readUTF();
				Sautrongitm.gI().mainInfo.soLanThua = liudu.reader().readUTF();
				Sautrongitm.gI().mainInfo.soTienMax = liudu.reader().readLong();
				Sautrongitm.gI().mainInfo.soGDThanhCong = liudu.reader().readInt();
				// The time string is read before the phone number to keep the wire order, and is
				// split afterwards. Only the part before the first "*" is kept.
				String time = liudu.reader().readUTF();
				Sautrongitm.gI().mainInfo.phoneNumber = liudu.reader().readUTF();
				String points [] = time.split("\\*");
				Sautrongitm.gI().mainInfo.dangnhapgannhat = points[0];
				// Win counts arrive as comma-separated "key-count" pairs, and only the counts are
				// summed. For example, "a-3,b-5" gives 8.
				String wins  [] = Sautrongitm.gI().mainInfo.soLanThang.split(",");
				int totalwin = 0;
				for(int i = 0;i<wins.length;i++){
					totalwin+=Integer.parseInt(wins[i].split("-")[1]);
				}
				Sautrongitm.gI().mainInfo.tongvanthang = totalwin;
				// Losses use the same "key-count" format as wins.
				String losts  [] = Sautrongitm.gI().mainInfo.soLanThua.split(",");
				int totallost = 0;
				for(int i = 0;i<losts.length;i++){
					totallost+=Integer.parseInt(losts[i].split("-")[1]);
				}
				Sautrongitm.gI().mainInfo.tongvanthua = totallost;
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						if (Thenhung.isFullResource) {
							mainGame.mainScreen.menu.setNewInfo_user();
						}
					}
				});
				// Prompts for the display name and phone number when the display name is empty or
				// matches the nick ignoring case, and only if that dialog is not already open, so
				// a repeated profile packet does not reopen it.
				if ((Sautrongitm.gI().mainInfo.displayname.length()==0|| Sautrongitm.gI().mainInfo.displayname.toLowerCase().equals(Sautrongitm.gI().mainInfo.nick.toLowerCase()))&&!mainGame.mainScreen.getdialogNhapSDT().isShowing){
					mainGame.mainScreen.getdialogNhapSDT().onShow();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	@Override
	public void onStartFail(final String info) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.getdialogThongBao().onShow(info);
				// Only Mainoinay tables get their start button back after a failed start.
				if (mainGame.mainScreen.curentCasino instanceof StartableTable) {
					((StartableTable) mainGame.mainScreen.curentCasino).btn_batdau.setVisible(true);

				}
			}
		});

	}
	@Override
	public void onStartSuccess(final Liudu message) {
		try {
			int num_Card = 0;
			num_Card = message.reader().readInt();
			// Each card travels as one signed byte and is widened to int without masking, so byte
			// values above 127 become negative ids.
			byte[] listCradServer = new byte[num_Card ];
			message.reader().read(listCradServer,0,listCradServer.length);
			final int[] cardHand = new int[num_Card];
			for (int i = 0; i < cardHand.length; i++) {
				cardHand[i] = listCradServer[i];
			}
			byte num_Player = message.reader().readByte();
			final String[] playingName = new String[num_Player];
			for (int i = 0; i < num_Player; i++) {
				playingName[i] = message.reader().readUTF();
			}
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					// The message is handed over with its reader partly consumed, and startTableOk
					// reads the rest of the payload on the render thread, so nothing more may be
					// read from it here after posting.
					mainGame.mainScreen.curentCasino.startTableOk(cardHand, message, playingName);
				}
			});
			// These flags are set on the network thread right away, before the posted startTableOk
			// has run.
			mainGame.mainScreen.curentCasino.isStart = true;
			mainGame.mainScreen.curentCasino.isPlaying = true;
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	@Override
	public void onStartForView( final Liudu message) {
		try {
			byte len =message.reader().readByte();
			final String[] names = new String[len];
			for (int i = 0; i < names.length; i++) {
				names[i] = message.reader().readUTF();
			}
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					mainGame.mainScreen.curentCasino.onStartForView(names,message);
				}
			}); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	@Override
	public void onSetTurn( final Liudu message) {
		try {
			final String nick = message.reader().readUTF();
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					mainGame.mainScreen.curentCasino.setTurn(nick,message);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onFireCard( final String nick,final String turnname, final int[] card) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onFireCard(nick,turnname,card);
			}
		});
	}
	@Override
	public void onFireCardFail() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onFireCardFail();
			}
		});
	}
	@Override
	public void onGetCardNocSuccess(final String nick, final int card) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onGetCardNocSuccess(nick,card);
				
			}
		});
	}
	@Override
	public void onEatCardSuccess( final String from, final String to, final int card) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onEatCardSuccess(from,to,card);
			}
		});
		
	}
	@Override
	public void onBalanceCard( final String from, final String to, final int card) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onBalanceCard(from,to,card);
			}
		});
	}

	@Override
	public void onReady(final Liudu message) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					// The leading short is skipped. All parsing runs on the render thread because
					// it reaches players while reading.
					message.reader().readShort();
					int len = message.reader().readByte();
					for (int i = 0; i < len; i++) {
						String nick = message.reader().readUTF();
						boolean is_ready = message.reader().readBoolean();
						int id = mainGame.mainScreen.curentCasino.getPlayer(nick);
						if(id!=-1){
							if (is_ready) {
								// Player data is reset only when the player turns ready, and not
								// when they leave the ready state.
								mainGame.mainScreen.curentCasino.players[id].resetData(2.5f);
							}
							mainGame.mainScreen.curentCasino.players[id].setReady(is_ready);
						}

						if (nick.equals(Sautrongitm.gI().mainInfo.nick)) {
							if (!is_ready) {
								// The ready button is shown again only for game ids 0, 1, 6 and
								// 11.
								if (mainGame.gameID == 0
										||mainGame.gameID == 1
										||mainGame.gameID == 6
										||mainGame.gameID == 11
										){
									mainGame.mainScreen.curentCasino.btn_sansang.setVisible(true);
								}
							} else {
								mainGame.mainScreen.curentCasino.disableAllBtnTable();
							}
						}
					}

				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	public void onAttachCard(final String from, final String to, final int[] cards, final int[]cardsgui) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onAttachCard(from,to,cards,cardsgui);
			}
		});
	}
	@Override
	public void onAllCardPlayerFinish(final Liudu liudu) {
			try {
				final String nick = liudu.reader().readUTF();
				int len   = 0;
				len =  liudu.reader().readInt(); 
				byte[] listCard = new byte[len];
				liudu.reader().read(listCard,0,listCard.length);
				final int[] card = new int[len];
				for (int i = 0; i < card.length; i++) {
					card[i] = listCard[i];
				}
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						mainGame.mainScreen.curentCasino.allCardFinish(nick,card);
					}
				});
			} catch (IOException e) {
				e.printStackTrace();
			}
		
	}
	@Override
	public void onFinishGame(final Liudu message) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onFinishGame(message);
			}
		});
	}
	@Override
	public void onDropPhomSuccess(final String nick, final int[] arrayPhom) {
		Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onDropPhomSuccess(nick, arrayPhom);
            }
        });
	}
	@Override
	public void onRegSuccess() {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.getdialogWaitting().onHide();
				mainGame.mainScreen.gettoast2().showToast(Baotraingang.LANGUAGE == 0?"Congratulations! Your  registration was successful.":"Chúc Mừng bạn đã đăng ký thành công!",3);
				 mainGame.mainScreen.login.SaveAcc();
				mainGame.mainScreen.disableAllDialog();
				mainGame.mainScreen.login.showDangNhap(true);
				mainGame.ui.appEventDangKyThanhCong();
			}
		});
	}
	@Override
	public void onRegFail(final String info) {
		Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.getdialogWaitting().onHide();
                mainGame.mainScreen.getdialogThongBao().onShow(info);
            }
        });
	}
	@Override
	public void onKickOK() {
		Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					// Texts are indexed by LANGUAGE, with 0 for English and 1 for Vietnamese.
					String  khonggdu[] ={"You are kicked off the board!","Bạn bị đuổi khỏi bàn chơi!"};
					// The dialog is hidden first so that showing it again replaces any text
					// already on screen.
					mainGame.mainScreen.getdialogThongBao().onHide();
					mainGame.mainScreen.getdialogThongBao().onShow(khonggdu[Baotraingang.LANGUAGE]);
				}
			});
		
	}
	@Override
	public void onSysKick() {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.getdialogConfirm().onHide();
				mainGame.mainScreen.getdialogConfirm().onShow("Tài khoản của bạn không đủ tiền để chơi tiếp.\n Bạn có muốn nạp thêm tiền?", new ChildScreenDismissListener() {
								
								@Override
								public void onChildScrDismiss() {
									// The dismiss callback acts only when the confirm button was
									// the one pressed.
									if(Tintunong.onClickOk){
										mainGame.mainScreen.getdialogNapTien().onHide();
										if (Sautrongitm.gI().checkHettien()) {
											mainGame.mainScreen.getdialogNapTien().onShow(1);
										} else {
											mainGame.mainScreen.getdialogNapTien().onShow(1);
										}
									}
								}
							});
				
			}
		});
		
	}

	@Override
	public void onChatMessage(final String nick, final String basemsg, final boolean fromAdmin) {
		Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.curentCasino.onMsgChat(nick, basemsg);
            }
        });
	}

	@Override
	public void onUpdateProfile(final int code, final String msg) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				String khonggdu[] = { "Successfully updated personal information", "Cập nhật thông tin cá nhân thành công" };
				mainGame.mainScreen.getdialogThongBao().onShow(khonggdu[Baotraingang.LANGUAGE]);
			}
		});
	
	}

	@Override
	public void onLoginfirst(final Liudu message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				try {
					// A result of 0 asks for the phone number and -1 reports failure. Only a
					// result of 1 carries the avatar id, display name and phone that follow.
					byte result =  message.reader().readByte();		
					mainGame.mainScreen.getdialogWaitting().onHide();
					if(result==0){
						mainGame.mainScreen.getdialogNhapSDT().onShow();
					}else
						if(result==-1){
							String  khonggdu[] ={"Unsuccessful", "Không thành công"};
							mainGame.mainScreen.getdialogThongBao().onShow(khonggdu[Baotraingang.LANGUAGE]);
						}else
							if(result==1){
								if (mainGame.mainScreen.getdialogNhapSDT().isShowing) {
									mainGame.mainScreen.getdialogNhapSDT().onHide();
								}
								Sautrongitm.gI().mainInfo.idAvata = message.reader().readInt();
								Sautrongitm.gI().mainInfo.displayname = message.reader().readUTF();
								Sautrongitm.gI().mainInfo.phoneNumber = message.reader().readUTF();
								// This is posted again from inside the render thread, so the menu
								// refreshes on a later frame, after the fields above are stored.
								Gdx.app.postRunnable(new Runnable() {
									@Override
									public void run() {
										mainGame.mainScreen.menu.setNewInfo_user();
									}
								});
							}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
	@Override
	public void onInboxMessage(Liudu liudu) {
			try {
				ArrayList<Lagamng> messages = new ArrayList<>();
				byte len = liudu.reader().readByte();
				for (int j = 0; j < len; j++) {
					// The record layout here must match onUnReadMessage field for field, because
					// both read the same wire format.
					Lagamng message = new Lagamng();
					message.id = liudu.reader().readInt();
					message.guitu = liudu.reader().readUTF();
					message.guiLuc = liudu.reader().readUTF();
					message.noiDung = liudu.reader().readUTF();
					message.isread = liudu.reader().readByte();
					message.type = liudu.reader().readByte();
					message.telco = liudu.reader().readInt();
					message.cardCode = liudu.reader().readUTF();
					message.cardSeri = liudu.reader().readUTF();
					messages.add(message);
				}
				// The list is replaced only after every record has parsed, so a read that throws
				// midway leaves the previous inbox untouched.
				Sautrongitm.gI().allMess.clear();
				Sautrongitm.gI().allMess.addAll(messages);
				Tanthanhmayyyyy.initTinHethong = true;
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						mainGame.mainScreen.getdialogWaitting().onHide();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
	
	}
	@Override
	public void onReadMessage(Liudu liudu) {
		// The unread count never goes below zero.
		if (Sautrongitm.gI().soTinNhan>0) {
			Sautrongitm.gI().soTinNhan--;
		}
	}
	@Override
	public void onUnReadMessage(Liudu liudu) {
		try {
			//So tin nhan chua doc
			int soTN = liudu.reader().readInt();
			Sautrongitm.gI().soTinNhan = soTN;
			int len =  liudu.reader().readInt();
			// The message sound plays once per batch, and only when the batch is not empty.
			if (len>0) {
				Sautrongitm.gI().startMessageAudio();
			}
			for (int i = 0; i < len; i++) {
				Lagamng message = new Lagamng();
				message.id = liudu.reader().readInt();
				message.guitu = liudu.reader().readUTF();
				message.guiLuc = liudu.reader().readUTF();
				message.noiDung = liudu.reader().readUTF();
				message.isread = liudu.reader().readByte();
				message.type = liudu.reader().readByte();
				message.telco = liudu.reader().readInt();
				message.cardCode = liudu.reader().readUTF();
				message.cardSeri = liudu.reader().readUTF();
				// Each record is inserted at index 0, so a batch is reversed: records A then B
				// leave the list as B, A, followed by the older messages.
				Sautrongitm.gI().allMess.add(0, message);
			}
			Tanthanhmayyyyy.initTinHethong = true;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					mainGame.mainScreen.getdialogWaitting().onHide();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onGameID(Liudu liudu) {
		try {
			mainGame.gameID  = liudu.reader().readByte();
			// A first byte of -99 means the real game id follows, then a string that is read and
			// discarded. For example, the bytes -99, 3 and a string give gameID 3.
			if (mainGame.gameID == -99) {
				mainGame.gameID = liudu.reader().readByte();
				liudu.reader().readUTF();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// gameID is read when this runs, not when the packet arrived, so a later onGameID
				// posted before this frame wins.
				mainGame.mainScreen.room.setIc_game(mainGame.gameID);
				switch (mainGame.gameID) {
					case 0:
						CardActor.setCardType(0);
						VOvit.setSecondHandler(COndennoi.getInstance());
						break;
					case 1:
						CardActor.setCardType(1);
						VOvit.setSecondHandler(Mamayama.getInstance());
						break;
					case 2:
						CardActor.setCardType(0);
						VOvit.setSecondHandler(PHiahaitin.getInstance());
						break;
					// Games 3 and 12 set only the card type and keep whatever second handler was
					// set before. Ids without a case leave both unchanged.
					case 3:
						CardActor.setCardType(1);
						break;
					case 4:
						CardActor.setCardType(0);
						VOvit.setSecondHandler(Mamayama.getInstance());
						break;
					case 5:
						CardActor.setCardType(0);
						VOvit.setSecondHandler(PHiahaitin.getInstance());
						break;
					case 6:
						CardActor.setCardType(1);
						VOvit.setSecondHandler(Mamayama.getInstance());
						break;
					case 8:
						CardActor.setCardType(1);
						VOvit.setSecondHandler(PHiahaitin.getInstance());
						break;
					case 11:
						CardActor.setCardType(1);
						VOvit.setSecondHandler(Mamayama.getInstance());
						break;
					case 12:
						CardActor.setCardType(1);
						break;
					default:
						break;
				}
			}
		});
	
	}
	@Override
	public void onMessageServer(final byte type, final String mesage) {
		Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Server messages are ignored until resources are fully loaded, because the
                // dialogs may not exist yet.
                if (Thenhung.isFullResource) {
                    mainGame.mainScreen.getdialogThongBao().onHide();
                    mainGame.mainScreen.getdialogWaitting().onHide();
                    if (mainGame.mainScreen.curentStage == null) {
                        mainGame.mainScreen.setStage(REimmfna.StateGame.LOGIN);
                    }
                    // A wrong-credentials message sends the user back to login unless the current
                    // stage is VOiquaydi.
                    if (mesage.equals("Tài khoản hoặc mật khẩu không đúng") && !(mainGame.mainScreen.curentStage instanceof VOiquaydi)) {
                        mainGame.mainScreen.setStage(REimmfna.StateGame.LOGIN);
                    }
                    // A type of 0 opens a dialog, and any other type shows a toast.
                    if (type == 0) {
                        mainGame.mainScreen.getdialogThongBao().onShow(mesage);
                    } else {
                        mainGame.mainScreen.gettoast().showToast(mesage);

                    }
                }
            }
        });
	}


}
