/*
 * Declares a class with no fields or methods; the Ranking alias in RankingView refers to it.
 */
package unnamed;

public class RankingDao {
}
