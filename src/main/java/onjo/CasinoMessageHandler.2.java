package onjo;
import brasazo.viecbang.thangibnh.Thenhung;

import common.AppConfig;
import common.TableInfo;
import com.badlogic.gdx.Gdx;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import ui.listitem.InviteItem;
import evrirel.ChildScreenDismissListener;
import evrirel.NoteRule;
import data.NotifyInfo;
import evrirel.UserInfo;

public class CasinoMessageHandler implements MessageListener {
   
	Baotraingang mainGame;

	Comparator<TableInfo> sort_tang_dan_muccuoc = new Comparator<TableInfo>() {
        // Ascending by stake. The difference is cast to int, so only its low 32 bits decide the
        // sign.
        public int compare(TableInfo a, TableInfo b)
        { 
        	return (int) (a.money - b.money);
         }
        };
        
	Comparator<TableInfo> sort_giam_dan_muccuoc = new Comparator<TableInfo>() {
        public int compare(TableInfo a, TableInfo b)
        { 
        	return (int) (b.money - a.money);
         }
        };
        
        Comparator<TableInfo> sort_tang_dan_bancuoc = new Comparator<TableInfo>() {
            public int compare(TableInfo a, TableInfo b)
            { 
            	// Ascending by table id. id is read from a short, so the difference cannot
            	// overflow.
            	return a.id - b.id;
             }
            };
            
       Comparator<TableInfo> sort_giam_dan_bancuoc = new Comparator<TableInfo>() {
             public int compare(TableInfo a, TableInfo b)
            { 
             	return b.id - a.id;
                 }
            };
          Comparator<TableInfo> sort_tang_dan_songuoi = new Comparator<TableInfo>() {
              public int compare(TableInfo a, TableInfo b)
                 { 
                  	return a.nUser - b.nUser;
                  }
                 };
                 
            Comparator<TableInfo> sort_giam_dan_songuoi = new Comparator<TableInfo>() {
                  public int compare(TableInfo a, TableInfo b)
                 { 
                  	return b.nUser - a.nUser;
                      }
                 };
                 
    	
	
	@Override
	public void onMoneyFree(final long money) {
		// Before all resources are loaded, no dialog can be shown, so the gift is only added to
		// the stored balance.
		if (Thenhung.isFullResource) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				mainGame.mainScreen.getdialogThongBao().onHide();
				mainGame.mainScreen.getdialogWaitting().onHide();
				mainGame.mainScreen.getdialogGiftMoney().onShow(money);
				
			}
		});
		}
		else
		Sautrongitm.gI().mainInfo.money +=money;
	}
	@Override
	public void onSetMoneyTable(final long money) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onSetMoneyTable(money);
			}
		});
	}

	@Override
	public void onDetailUser(final Liudu message) {
		// The whole packet is read inside the render-thread task. The fields must be read in
		// exactly this wire order.
		Gdx.app.postRunnable(new Runnable() {
		
			@Override
			public void run() {
				try {
					UserInfo nh = new UserInfo();
					nh.nick = message.reader().readUTF();
					nh.userID = message.reader().readLong();
					nh.money = message.reader().readLong();
					nh.displayname = message.reader().readUTF();
					nh.total_money_charging = message.reader().readLong();
					nh.tong_so_van_choi = message.reader().readLong();
					nh.soLanThang = message.reader().readUTF();
					nh.soLanThua = message.reader().readUTF();
					nh.soTienMax = message.reader().readLong();
					nh.soGDThanhCong = message.reader().readInt();
					nh.dangnhapgannhat = message.reader().readUTF();
					nh.link_Avatar = message.reader().readUTF();
					nh.idAvata = message.reader().readInt();
					mainGame.mainScreen.getdialogThongTin().onHide();
					mainGame.mainScreen.getdialogThongTin().onShow(nh);
				} catch (Exception e) {
					e.printStackTrace();
					
				}
			}
		});
		
		
	}

	@Override
	public void onInfoSMS(Liudu liudu) {
		try {
			// Both collections are cleared before reading. A read failure partway leaves only the
			// entries read so far.
			Sautrongitm.gI().smsInfors.clear();
			Sautrongitm.gI().listSMS.clear();
			// The count is a signed byte, so a negative value yields no entries.
			byte size = liudu.reader().readByte();

			for (int i = 0; i < size; i++) {
				NoteRule in = new NoteRule();
				in.note = liudu.reader().readUTF();
				in.conversion = liudu.reader().readInt();
				in.syntax = liudu.reader().readUTF();
				in.number = liudu.reader().readShort();

				// A repeated note replaces the map entry, but listSMS still gets the note a second
				// time.
				Sautrongitm.gI().smsInfors.put(in.note, in);
				Sautrongitm.gI().listSMS.add(in.note);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSetNewMaster(final String nick) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.setMaster(nick);
			}
		});
	}

	@Override
	public void onNickCuoc(final long moneyInPot, final long soTienTo, final long moneyBoRa, final String nick, final Liudu message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onNickCuoc(moneyInPot, soTienTo, moneyBoRa, nick, message);
			}
		});
	}

	@Override
	public void onNickTheo(final long money, final String nick, final Liudu message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onHaveNickTheo(money, nick, message);
			}
		});
	}

	@Override
	public void onNickSkip(final String nick, final String turnName) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onNickSkip(nick, turnName);
				
			}
		});
	}

	@Override
	public void onNickSkip(final String nick, final Liudu msg) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onNickSkip(nick, msg);
			}
		});
	}

	@Override
	public void onUpdateMoneyMessage(String s, int i, long money) {
		// This runs on the calling thread, not the render thread. Seat 0 is only refreshed while a
		// table stage is showing.
		Sautrongitm.gI().mainInfo.money = money;
		if (mainGame.mainScreen.curentStage instanceof TableStage) {
			mainGame.mainScreen.curentCasino.players[0].setMoney2(Sautrongitm.gI().mainInfo.money);
		}
	}

	@Override
	public void onUpdateVersion(Liudu liudu) {
		try {
			// If a read fails, the fields set before it keep their new values.
			mainGame.updateType = liudu.reader().readByte();
			mainGame.linkUpdate = liudu.reader().readUTF();
			mainGame.mess = liudu.reader().readUTF();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetPass(Liudu liudu) {
		try {
			mainGame.mainScreen.getdialogWaitting().onHide();
			// Both strings are read before posting, because the packet is consumed on this thread.
			final String sms = liudu.reader().readUTF();
			final String ds = liudu.reader().readUTF();

			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					ChildScreenDismissListener onclick = new ChildScreenDismissListener() {
						@Override
						public void onChildScrDismiss() {
							// The SMS is sent only if the confirm dialog left onClickOk true when
							// it closed.
							if (AppConfig.onClickOk == true) {
								mainGame.ui.onSendSMS(sms, ds);
							}
						}
					};
					mainGame.mainScreen.getdialogConfirm().onShow(
							"Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu, bạn có đồng ý không?", onclick);

				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onListInvite(final Liudu msg) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				try {
					short size = msg.reader().readShort();
					List<InviteItem> listLT = new ArrayList<InviteItem>();
					// The waiting dialog is hidden before reading, so it closes even if a read
					// fails.
					mainGame.mainScreen.getdialogWaitting().onHide();
					// Zero entries shows the "busy" notice, picked by MainGame.LANGUAGE (0
					// English, 1 Vietnamese). A negative count shows nothing.
					if (size == 0) {
						String txtLog[] = { "All players are busy!", "Tất cả người chơi đều đang bận!" };
						mainGame.mainScreen.getdialogThongBao().onHide();
						mainGame.mainScreen.getdialogThongBao().onShow(txtLog[Baotraingang.LANGUAGE],
								new ChildScreenDismissListener() {
									public void onChildScrDismiss() {

									};
								});
					} else {
						if (size > 0) {
							for (int i = 0; i < size; i++) {
								String nik = msg.reader().readUTF();
								String titile = msg.reader().readUTF();
								long money = msg.reader().readLong();
								String str = Sautrongitm.formatMoney(money) + " Xu";
								listLT.add(new InviteItem(nik, titile, str, 0, false));
							}
							mainGame.mainScreen.getdialogMoiBan().onShow(listLT);

						}
					}

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onInfoPockerTbale(final Liudu message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onInfo(message);
			}
		});
	}


	@Override
	public void onAddCardTbl(final Liudu message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onAddCardTbl(message);
			}
		});
	}

	@Override
	public void onChangeRuleTbl(final byte readByte) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.setLuatChoi(readByte);
				
			}
		});
	}

	@Override
	public void onUpdateMoneyTbl(final Liudu message) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onUpdateMoneyTbl(message);
			}
		});
	}

	@Override
	public void onFinishTurnTLMN(Liudu liudu) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.curentCasino.onFinishTurn();
			}
		});
	}

	@Override
	public void onUpdateRoom(int i, Liudu liudu) {
		long tienmoinhat = 0;
		// These count the empty tables already shown at the current stake, one counter per seat
		// count (2, 4, 5, 9, 11). They are reset whenever the stake changes.
		int dem2 = 0, dem4 = 0, dem5 = 0, dem9 = 0, dem11 = 0;
		List<TableInfo> listrom = new ArrayList<TableInfo> ();
		try {

			mainGame.listTable.clear();
			for (int j = 0; j < i; j++) {
				TableInfo load = new TableInfo();
				load.id = liudu.reader().readShort();
				load.status = liudu.reader().readByte();
				load.nUser = liudu.reader().readByte();
				load.lock = liudu.reader().readByte();
				load.money = liudu.reader().readLong();
				load.needMoney = liudu.reader().readLong();
				load.maxMoney = liudu.reader().readLong();
				load.maxUser = liudu.reader().readByte();
				// When hiding full tables is on, a full table is dropped before the stake filter.
				// money_chonmc 0 means every stake is accepted, and any other value must match
				// exactly.
				if (RoomSelectStage.anbanfull == true && load.nUser == load.maxUser) {
				/// id nhưng User đã full và chọn ko hiển thị user đầy
				}
				else if (RoomSelectStage.money_chonmc == 0)
				{/// id có mức cược và chọn hiển thị tất cả mức
					mainGame.listTable.add(load);
				}
				else if (load.money == RoomSelectStage.money_chonmc)
				{/// id có mức cược và chọn 1 mức cược cụ thể
					mainGame.listTable.add(load);
				}
				}

			// The grouping pass below relies on the list being sorted by stake in ascending order,
			// so that tables with the same stake sit next to each other. tienmoinhat starts at the
			// lowest stake.
			Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
			if(mainGame.listTable.size() > 0) {
			 tienmoinhat = mainGame.listTable.get(0).money;
			}
				

			// Tables with players are always kept. Empty tables are capped at two per seat count
			// within each stake. For example, given 100/2-seat empty ×3, 100 occupied, 200/4-seat
			// empty, the pass keeps two 100/2-seat tables, the occupied one and the 200/4-seat
			// table.
			for (int jk = 0; jk <  mainGame.listTable.size(); jk++) {
				try {
					if ( mainGame.listTable.get(jk).nUser != 0)
					{
						// bàn đã có người luôn được hiển thị
						listrom.add( mainGame.listTable.get(jk));
						// An occupied table at a new stake also clears the counters, so empty
						// tables after it start a fresh quota.
						if (mainGame.listTable.get(jk).money != tienmoinhat) {
							dem2 = 0;
							dem4 = 0;
							dem5 = 0;
							dem9 = 0;
							dem11 = 0;
						}
						tienmoinhat = mainGame.listTable.get(jk).money;
						continue;
					}
					if ( mainGame.listTable.get(jk).money == tienmoinhat) {
						// bàn trống cùng mức cược: tối đa 2 bàn cho mỗi loại số người
						switch (mainGame.listTable.get(jk).maxUser) {
						case 2:
							if (++dem2 <= 2) {
								listrom.add(mainGame.listTable.get(jk));
							}
							break;
						case 4:
							if (++dem4 <= 2) {
								listrom.add(mainGame.listTable.get(jk));
							}
							break;
						case 5:
							if (++dem5 <= 2) {
								listrom.add(mainGame.listTable.get(jk));
							}
							break;
						case 9:
							if (++dem9 <= 2) {
								listrom.add(mainGame.listTable.get(jk));
							}
							break;
						case 11:
							if (++dem11 <= 2) {
								listrom.add(mainGame.listTable.get(jk));
							}
							break;
						}
						continue;
					}
					// bàn trống ở mức cược mới: đếm lại từ đầu
					dem2 = 0;
					dem4 = 0;
					dem5 = 0;
					dem9 = 0;
					dem11 = 0;
					switch ( mainGame.listTable.get(jk).maxUser) {
					case 2: listrom.add( mainGame.listTable.get(jk));
					        dem2 = 1;
					        break;
					case 4: listrom.add( mainGame.listTable.get(jk));
					        dem4 = 1;
					        break;
					case 5: listrom.add( mainGame.listTable.get(jk));
					        dem5 = 1;
					        break;
					case 9: listrom.add( mainGame.listTable.get(jk));
					        dem9 = 1;
					        break;
					case 11: listrom.add(mainGame.listTable.get(jk));
					        dem11 = 1;
					        break;
					}
					tienmoinhat = mainGame.listTable.get(jk).money;
				}
				catch (Exception e) {

				}
			}

					 // The filtered list replaces listTable in place, so the room UI posted below
					 // reads this same list.
					 mainGame.listTable.clear();
					 mainGame.listTable.addAll(listrom);

// sắp xếp lại danh sách bàn
					switch (Sautrongitm.gI().type_sort) {
				    case 1:
				    	if (Sautrongitm.gI().sort_giam_dan_bancuoc == true) {
				    	Collections.sort( mainGame.listTable, sort_giam_dan_bancuoc); break;
				    	}
				    	else
				    	Collections.sort( mainGame.listTable, sort_tang_dan_bancuoc); break;
				      
				    case 2:
				    	if (Sautrongitm.gI().sort_giam_dan_muccuoc == true) {
					    	Collections.sort( mainGame.listTable, sort_giam_dan_muccuoc); break;
					    	}
					    	else
	Collections.sort( mainGame.listTable, sort_tang_dan_muccuoc); break;
				    case 3: 
				    	if (Sautrongitm.gI().sort_giam_dan_nguoichoi == true) {
					    	Collections.sort( mainGame.listTable, sort_giam_dan_songuoi); 
					    	}
					    	else
				    	Collections.sort( mainGame.listTable, sort_tang_dan_songuoi); break;
				    	
				    }
					
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					mainGame.mainScreen.getdialogWaitting().onHide();
					mainGame.mainScreen.room.createScollPane( mainGame.listTable, false);	
					
				}
			});
		
		} catch (IOException e) {
				e.printStackTrace();
		}
		
		
	}

	@Override
	public void onGetPhoneCSKH(Liudu liudu) {
		try {
			mainGame.myPref.putSendIMEI(true);
	         String s = liudu.reader().readUTF();
	            AppConfig.loginFBAvailable = liudu.reader().readBoolean();
				// The string is comma-separated as phone, fanpage, Telegram. Missing trailing
				// parts leave the previous AppConfig values unchanged.
				if (s.length() > 0) {
					String[] str = s.split(",");
					if(str.length > 0) {
						AppConfig.TXT_PhoneNumber = str[0];	
					if(str.length > 1)
						AppConfig.TXT_Fanpage = str[1];
					if(str.length > 2)
						AppConfig.TXT_TELEGRAM = str[2];
					}
				}
				// The remaining fields must be read in this order after the boolean.
				AppConfig.IP2 = liudu.reader().readUTF();
				
				mainGame.myPref.putPhone(AppConfig.TXT_PhoneNumber);
				mainGame.myPref.putFBfanpage(AppConfig.TXT_Fanpage);
				mainGame.myPref.putIP2(AppConfig.IP2);
				
				// A slash is appended so resource paths can be concatenated directly onto this
				// base.
				Thenhung.link_resource = liudu.reader().readUTF() + "/";
				Sautrongitm.status.isCheckSim = liudu.reader().readByte();
				Sautrongitm.status.checkLanguage = liudu.reader().readByte();
				// checkAnhet runs before isAnhet is tested below, both for the language choice and
				// for the download decision.
				mainGame.ui.checkAnhet();
				if (Sautrongitm.status.checkLanguage == 1) {
					Baotraingang.LANGUAGE= 0;
					mainGame.myPref.putLanguage(Baotraingang.LANGUAGE);
				
				} else if(Thenhung.isAnhet){
					Baotraingang.LANGUAGE= 0;
					mainGame.myPref.putLanguage(Baotraingang.LANGUAGE);
				}
				else {
				 
					Baotraingang.LANGUAGE= 1;
					mainGame.myPref.putLanguage(Baotraingang.LANGUAGE);
				}
				Baotraingang.LANGUAGE= 1;
				mainGame.myPref.putLanguage(Baotraingang.LANGUAGE);
						
					if (Thenhung.isAnhet == false) {
						Thenhung.runDownloadAssets(mainGame);
				
				}
					else {
						
						 ((LoadingScreen) mainGame.getScreen()).shownoConnectServer(false);
						
					}
         } catch (IOException e) {
        	 e.printStackTrace();
        	 }
		
	}

	@Override
	public void onGetAlertLink(Liudu liudu) {
		try {
			
		AppConfig.TXT_Noti = liudu.reader().readUTF();
		NotifyInfo noti = new NotifyInfo();
		noti.id =1;
		noti.title= "Chi Tiết";
		noti.content =AppConfig.TXT_Noti;
		noti.link_event = liudu.reader().readUTF();
		// The notice is stored even before resources are loaded. The on-screen list is only
		// rebuilt once they are.
		Sautrongitm.gI().notifies.add(noti);
		if (Thenhung.isFullResource) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				mainGame.mainScreen.textNoti.setText(AppConfig.TXT_Noti);
				mainGame.mainScreen.getdialogThongBaoADM().createThongBao(Sautrongitm.gI().notifies);
			}
		});
	}
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	
}
