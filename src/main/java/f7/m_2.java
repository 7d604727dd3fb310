/*
 * Declares no members of its own, and carries the static helpers of j_2 and i_2 through
 * inheritance.
 */
package f7;

class m_2 extends j_2 {
}
