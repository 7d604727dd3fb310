/*
 * A graph entry with a no-argument constructor and no fields.
 */
package app.di;

public final class IdProvider {
   public IdProvider() {
      super();
   }
}
