/*
 * Builds two int tables once, when the class loads, that turn a VideoFilterType or FitMode2
 * constant into a fixed case number. A switch over those enums reads table[constant.ordinal()] and
 * branches on that number, so its cases do not shift if the enum constants are reordered. Each
 * constant listed here gets a number from 1 upward. Any constant left out reads 0 and falls
 * through to the switch's default branch.
 */
package app.render.filter;

import app.filter.VideoFilterType;
import render.transform.FitMode2;

// Ordinal lookup tables for switches over EffectType and ScaleMode.
public abstract class EnumSwitchMaps {
   /**
    * Indexed by VideoFilterType ordinal, whatever the field name says; values 1 to 24 mark the 24
    * transition constants handled, and every other slot stays 0.
    */
   public static final int[] $SwitchMap$effects$EffectType;
   /**
    * Indexed by FitMode2 ordinal: Fit is 1, Fill 2, Focus 3, Stretch 4, and any other constant
    * FitMode2 holds reads 0.
    */
   public static final int[] $SwitchMap$scaling$ScaleMode;

   static {
      // Sized from values().length, so every ordinal the enum has at run time owns a slot and the
      // indexing below cannot run past the end.
      int[] effectTypes = new int[VideoFilterType.values().length];
      // Each assignment has its own try. If a constant is missing from the enum at run time,
      // NoSuchFieldError skips only that slot and leaves it 0, and class initialization still
      // completes.
      try {
         // Start and end constants get consecutive numbers, e.g. Flash_start 1 and Flash_end 2, so
         // a switch reading the table can tell the two halves of one transition apart.
         effectTypes[VideoFilterType.Transition_Variety_Flash_start.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Variety_Flash_end.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Variety_Burst_start.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Variety_Burst_end.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Variety_BarSwipe_start.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Variety_BarSwipe_end.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_UpLeft_start.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_UpLeft_end.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_Up_start.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_Up_end.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_UpRight_start.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_UpRight_end.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_Left_start.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_Left_end.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_Spin_start.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_Spin_end.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_Right_start.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_Right_end.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_DownLeft_start.ordinal()] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_DownLeft_end.ordinal()] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_Down_start.ordinal()] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_Down_end.ordinal()] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_DownRight_start.ordinal()] = 23;
      } catch (NoSuchFieldError e) {}
      try {
         effectTypes[VideoFilterType.Transition_Wipes_DownRight_end.ordinal()] = 24;
      } catch (NoSuchFieldError e) {}
      // The static field is assigned once, after every slot has been filled.
      $SwitchMap$effects$EffectType = effectTypes;
      // Same scheme for FitMode2: a constant absent at run time keeps 0 and reaches the default
      // branch.
      int[] scaleModes = new int[FitMode2.values().length];
      try {
         scaleModes[FitMode2.Fit.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         scaleModes[FitMode2.Fill.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         scaleModes[FitMode2.Focus.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         scaleModes[FitMode2.Stretch.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$scaling$ScaleMode = scaleModes;
   }
}
