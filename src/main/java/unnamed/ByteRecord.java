package unnamed;

public final class ByteRecord {
   public byte type;
   public byte state = 0;
   public byte flag = 0;
   public byte slot;

   /**
    * Starts with type -1 and zero state and flag for the given slot.
    */
   public ByteRecord(byte slot) {
      this.type = -1;
      this.state = 0;
      this.flag = 0;
      this.slot = slot;
   }

   /**
    * Leaves type at 0 rather than -1.
    */
   public ByteRecord() {
   }
}
