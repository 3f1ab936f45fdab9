/*
 * Wraps a Vector of ListEntry objects and tells whether any of them has a given id by linear scan;
 * an empty list gives false.
 */
package unnamed;

import java.util.Vector;

public final class ItemList {
   public Vector items = new Vector();

   public final boolean containsId(int id) {
      if (this.items.size() == 0) {
         return false;
      } else {
         for(int i = 0; i < this.items.size(); ++i) {
            ListEntry entry = (ListEntry)this.items.elementAt(i);
            if (entry.id == id) {
               return true;
            }
         }

         return false;
      }
   }
}
