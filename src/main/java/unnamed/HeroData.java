/*
 * Holds one hero's sprite frame layout, level data and five-stat bonus tables, and turns them into
 * totals, text and drawing. loadBaseBonus takes interleaved flat and percent pairs, adds them to
 * totalBonus, and keeps them as baseBonus and growth. recalcBonus later uses those to rebuild the
 * totals from the player's current stats. loadBonusValues fills a second pair of tables that
 * describeBonus uses for display text.
 */
package unnamed;

import coreLG.TerrainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HeroData {
   public int uid;
   public short power;
   public byte rank;
   public short[] frameX;
   public short[] frameY;
   public byte[] frameW;
   public byte[] frameH;
   public short iconIndex;
   public byte slot;
   public byte unitType;
   public short[] totalBonus = new short[5];
   public byte[] offsetX;
   public byte[] offsetY;
   public byte[] baseBonus = new byte[5];
   public byte[] growth = new byte[5];
   public byte[] bonusValue = new byte[5];
   public byte[] bonusPercent = new byte[5];
   public int cost;
   public String name;
   public int exp;
   public int maxExp;
   public byte level;
   public byte starLevel;
   public boolean selected = false;
   public byte quality;

   public HeroData(short power, byte slot, short[] frameX, short[] frameY, byte[] frameW, byte[] frameH, byte[] offsetX, byte[] offsetY, short iconIndex, byte quality) {
      this.power = power;
      this.slot = slot;
      this.rank = 6;
      this.frameX = frameX;
      this.frameY = frameY;
      this.frameW = frameW;
      this.frameH = frameH;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.iconIndex = iconIndex;
      this.quality = quality;
   }

   public HeroData() {
   }

   public final void recalcBonus() {
      PlayerInfo player = TerrainMidlet.playerInfo;

      // Rebuilds each total from scratch as base plus stat times growth percent, truncated by
      // integer division; base 5, stat 200 and growth 10 give 5 + 2000 / 100 = 25.
      for(int i = 0; i < 5; ++i) {
         this.totalBonus[i] = 0;
         this.totalBonus[i] += this.baseBonus[i];
         this.totalBonus[i] += player.stats[i] * this.growth[i] / 100;
      }

   }

   public final void loadBaseBonus(byte[] data) {
      PlayerInfo player = TerrainMidlet.playerInfo;
      int statIndex = 0;
      int baseIndex = 0;
      int growthIndex = 0;

      // Even entries are flat bonuses, odd entries are percentages of the player's stat
      for(int i = 0; i < data.length; ++i) {
         // Totals are added to, not reset, and data must hold at most five pairs; data {3, 50}
         // with stats[0] = 40 adds 3 + 40 * 50 / 100 = 23 to totalBonus[0].
         if (i % 2 == 0) {
            this.totalBonus[statIndex] += data[i];
         } else {
            this.totalBonus[statIndex] += player.stats[statIndex] * data[i] / 100;
            ++statIndex;
         }
      }

      // The same pairs are stored so recalcBonus can rebuild the totals later.
      for(int i = 0; i < data.length; ++i) {
         if (i % 2 == 0) {
            this.baseBonus[baseIndex] = data[i];
            ++baseIndex;
         } else {
            this.growth[growthIndex] = data[i];
            ++growthIndex;
         }
      }

   }

   public final void loadBonusValues(byte[] data) {
      int valueIndex = 0;
      int percentIndex = 0;

      for(int i = 0; i < data.length; ++i) {
         if (i % 2 == 0) {
            this.bonusValue[valueIndex] = data[i];
            ++valueIndex;
         } else {
            this.bonusPercent[percentIndex] = data[i];
            ++percentIndex;
         }
      }

   }

   public final String describeBonus() {
      // Lists each non-zero flat value, then each non-zero percentage, in stat order with a label
      // per stat; all zeros give an empty string.
      String text = "";
      if (this.bonusValue[0] != 0) {
         text = text + "Sinh l\u1ef1c +" + this.bonusValue[0] + " ";
      }

      if (this.bonusValue[1] != 0) {
         text = text + "S\u1ee9c m\u1ea1nh +" + this.bonusValue[1] + " ";
      }

      if (this.bonusValue[2] != 0) {
         text = text + "Ph\u00f2ng th\u1ee7 +" + this.bonusValue[2] + " ";
      }

      if (this.bonusValue[3] != 0) {
         text = text + "May m\u1eafn +" + this.bonusValue[3] + " ";
      }

      if (this.bonusValue[4] != 0) {
         text = text + "\u0110\u1ed3ng \u0111\u1ed9i +" + this.bonusValue[4] + " ";
      }

      if (this.bonusPercent[0] != 0) {
         text = text + "Sinh l\u1ef1c +" + this.bonusPercent[0] + "% ";
      }

      if (this.bonusPercent[1] != 0) {
         text = text + "S\u1ee9c m\u1ea1nh +" + this.bonusPercent[1] + "% ";
      }

      if (this.bonusPercent[2] != 0) {
         text = text + "Ph\u00f2ng th\u1ee7 +" + this.bonusPercent[2] + "% ";
      }

      if (this.bonusPercent[3] != 0) {
         text = text + "May m\u1eafn +" + this.bonusPercent[3] + "% ";
      }

      if (this.bonusPercent[4] != 0) {
         text = text + "\u0110\u1ed3ng \u0111\u1ed9i +" + this.bonusPercent[4] + "%";
      }

      return text;
   }

   public final void drawUnit(Graphics graphics, int transform, int part, int x, int y) {
      byte width = 0;
      byte height = 0;
      // Box size by unit type: 24x24 for most types, and 30x32, 29x24 and 32x32 for types 3, 6 and
      // 7; any other type keeps 0x0.
      if (this.unitType == 0 || this.unitType == 1 || this.unitType == 2 || this.unitType == 4 || this.unitType == 5 || this.unitType == 8 || this.unitType == 9) {
         width = 24;
         height = 24;
      }

      if (this.unitType == 3) {
         width = 30;
         height = 32;
      }

      if (this.unitType == 6) {
         width = 29;
         height = 24;
      }

      if (this.unitType == 7) {
         width = 32;
         height = 32;
      }

      if (part < 6) {
         // Only transforms 0 and 2 (mirror) draw. Unmirrored places the left edge at x - width / 2
         // + offsetX + 18. Mirrored anchors the right edge (24 is TOP | RIGHT) and subtracts the
         // offset, so x 100, width 24 and offset 2 give left 108 or right 92.
         if (transform == 0) {
            graphics.drawRegion(IconTable.unitImages[this.unitType], this.frameX[part], this.frameY[part], this.frameW[part], this.frameH[part], transform, x - width / 2 + (this.offsetX[part] + 18), y - height + (this.offsetY[part] + 40), 0);
         }

         if (transform == 2) {
            graphics.drawRegion(IconTable.unitImages[this.unitType], this.frameX[part], this.frameY[part], this.frameW[part], this.frameH[part], transform, x + width / 2 - (this.offsetX[part] + 18), y - height + (this.offsetY[part] + 40), 24);
         }
      }

   }

   public final void drawIcon(Graphics graphics, int x, int y) {
      Image icons = EquipScreen.iconImage;
      if (icons != null) {
         // Steps down the sheet by its own width per index and cuts a 16x16 cell, so index 3 on a
         // 16-wide sheet reads rows 48 to 63.
         graphics.drawRegion(icons, 0, this.iconIndex * icons.getWidth(), 16, 16, 0, x, y, 0);
      }

   }
}
