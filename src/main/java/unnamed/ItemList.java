package unnamed;

import java.util.Vector;

public final class ItemList {
   public Vector items = new Vector();

   /**
    * Linear scan by id. Every element must be a ListEntry, or the cast throws.
    */
   public final boolean containsId(int id) {
      if (this.items.size() == 0) {
         return false;
      } else {
         int i = 0;

         for(int size = this.items.size(); i < size; ++i) {
            ListEntry entry;
            if ((entry = (ListEntry)this.items.elementAt(i)).id == id) {
               return true;
            }
         }

         return false;
      }
   }
}
