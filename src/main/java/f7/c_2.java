/*
 * An empty class, visible only inside package f7, with no members.
 */
package f7;

class c_2 {
}
