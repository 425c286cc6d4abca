/*
 * Holds three byte result values for one round. BauCuaScreen.onMoBatBauCua fills them and passes
 * the object to both the history and the dish.
 */
package brasazo.viecbang.thangibnh;

/**
 * One history entry kept in Muakomua.historyBauCua; holds three byte values.
 */
public class DiceResult {
	public byte vi1;
	public byte vi2;
	public byte vi3;
}
