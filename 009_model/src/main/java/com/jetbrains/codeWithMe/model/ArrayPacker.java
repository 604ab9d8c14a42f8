package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Holds two tables that share one slot numbering. A slot in encodedEntries holds either whatever
 * decodeString returned for it or a primitive Class. The matching slot in names is written only
 * where encodedEntries holds a primitive Class. Everything initialize stores is keyed by position,
 * so inserting or removing a line in the middle shifts no other slot. Each store names its index
 * explicitly.
 */
public class ArrayPacker {
  /**
   * Mixed element types: slots 2, 6, 7, 15, 524, 832 and 1235 hold Class objects and every other
   * slot written here holds a decodeString result. Code reading this array has to test with
   * instanceof Class before casting. A blanket cast to String throws ClassCastException at those
   * seven slots.
   */
  private static final Object[] encodedEntries;
  /**
   * Sparse table. initialize writes only indices 2, 6, 7, 15, 524, 832 and 1235, so the highest
   * index it touches is 1235 and the array must be at least 1236 long. Every other slot is left
   * exactly as it was before initialize ran.
   */
  private static final String[] names;
  private static final String[] classNames;
  private static final String[] decodedStrings;

  // The packed string table is hidden data and stays empty here; the other tables are sized for
  // the highest slot that initialize and fillEntries write.
  static {
    classNames = new String[0];
    decodedStrings = new String[65536];
    encodedEntries = new Object[5839];
    names = new String[5839];
    initialize();
    fillEntries();
  }

  // Fills the lookup tables with decoded entries; primitive type slots also get a decoded name.
  private static void initialize() {
    // The first argument of every decodeString call here equals the slot index XOR 2713. For
    // example, slot 0 gives 2713, slot 1 gives 2712 and slot 5 gives 2716. This includes the calls
    // that fill names. XOR with a fixed value is one-to-one, so no two calls share a first
    // argument, and slots 0 to 2262 use distinct values inside 512 to 4095. The highest slot
    // written is 2262, so encodedEntries must be at least 2263 long. A shorter array makes the
    // first out-of-range store throw ArrayIndexOutOfBoundsException, and every slot written before
    // that point stays filled. Stores run in ascending slot order, one per line.
    encodedEntries[0] = decodeString(2713, 21986);
    encodedEntries[1] = decodeString(2712, 20069);
    // Slot 2 holds boolean.class rather than a decodeString result. Class.forName cannot look up a
    // primitive type by name, so the Class object has to be stored directly.
    encodedEntries[2] = Boolean.TYPE;
    // The name for slot 2 goes in names and not in encodedEntries, so the Class stored just above
    // is not overwritten. Its first argument still follows the XOR rule: 2 XOR 2713 = 2715.
    names[2] = decodeString(2715, -11857);
    encodedEntries[3] = decodeString(2714, -29460);
    encodedEntries[4] = decodeString(2717, -22535);
    encodedEntries[5] = decodeString(2716, 18179);
    // Slot 6 holds void.class. In reflection this type appears only as a method return type, and
    // it too cannot be obtained through Class.forName.
    encodedEntries[6] = Void.TYPE;
    // The first argument is 6 XOR 2713 = 2719. This is the same value a string slot at index 6
    // would have used.
    names[6] = decodeString(2719, -3669);
    // Slot 7 holds long.class. Slots 6 and 7 are the only adjacent pair of Class slots in the
    // table.
    encodedEntries[7] = Long.TYPE;
    // The first argument is 7 XOR 2713 = 2718. It differs from slot 6's 2719 only in the lowest
    // bit, like every even/odd pair here.
    names[7] = decodeString(2718, 20517);
    encodedEntries[8] = decodeString(2705, -23792);
    // Slot 9 shows the XOR rule crossing bit 3: 9 XOR 2713 = 2704, eight below slot 1's 2712,
    // because bit 3 is already set in 2713.
    encodedEntries[9] = decodeString(2704, 3502);
    encodedEntries[10] = decodeString(2707, -15620);
    encodedEntries[11] = decodeString(2706, -27901);
    encodedEntries[12] = decodeString(2709, -3732);
    encodedEntries[13] = decodeString(2708, 23150);
    encodedEntries[14] = decodeString(2711, 10237);
    // Slot 15 holds int.class. It is the last slot of the first 16-slot run whose first arguments
    // lie in 2704 to 2719.
    encodedEntries[15] = Integer.TYPE;
    // The first argument is 15 XOR 2713 = 2710. The low four bits of 2713 are 1001, and XOR with
    // 1111 gives 0110.
    names[15] = decodeString(2710, 13127);
    // From slot 16 on, bit 4 of the index flips bit 4 of 2713, which is set. The first arguments
    // therefore drop by 16: 16 XOR 2713 = 2697.
    encodedEntries[16] = decodeString(2697, 30858);
    encodedEntries[17] = decodeString(2696, -11018);
    encodedEntries[18] = decodeString(2699, -25348);
    encodedEntries[19] = decodeString(2698, -27927);
    encodedEntries[20] = decodeString(2701, 23159);
    encodedEntries[21] = decodeString(2700, 28155);
    encodedEntries[22] = decodeString(2703, -20228);
    encodedEntries[23] = decodeString(2702, 5599);
    encodedEntries[24] = decodeString(2689, -19807);
    encodedEntries[25] = decodeString(2688, -22659);
    encodedEntries[26] = decodeString(2691, 18826);
    encodedEntries[27] = decodeString(2690, 10053);
    encodedEntries[28] = decodeString(2693, 16906);
    encodedEntries[29] = decodeString(2692, -6908);
    encodedEntries[30] = decodeString(2695, -4627);
    encodedEntries[31] = decodeString(2694, 8640);
    // Bit 5 of 2713 is clear, so slot 32 raises the first argument by 32: 32 XOR 2713 = 2745.
    // Slots 32 to 63 use 2720 to 2751.
    encodedEntries[32] = decodeString(2745, -26365);
    encodedEntries[33] = decodeString(2744, -28320);
    encodedEntries[34] = decodeString(2747, -28199);
    // The second argument here (-18551) also appears at slots 141 and 1181. Second arguments are
    // not unique per slot. Only the first argument is guaranteed distinct.
    encodedEntries[35] = decodeString(2746, -18551);
    encodedEntries[36] = decodeString(2749, 21869);
    encodedEntries[37] = decodeString(2748, -22750);
    encodedEntries[38] = decodeString(2751, -13078);
    encodedEntries[39] = decodeString(2750, 28433);
    encodedEntries[40] = decodeString(2737, 11652);
    encodedEntries[41] = decodeString(2736, -19297);
    encodedEntries[42] = decodeString(2739, 29932);
    encodedEntries[43] = decodeString(2738, -5937);
    encodedEntries[44] = decodeString(2741, -27026);
    encodedEntries[45] = decodeString(2740, 888);
    encodedEntries[46] = decodeString(2743, -5478);
    encodedEntries[47] = decodeString(2742, 944);
    encodedEntries[48] = decodeString(2729, -11735);
    encodedEntries[49] = decodeString(2728, -16980);
    encodedEntries[50] = decodeString(2731, 12622);
    encodedEntries[51] = decodeString(2730, 2184);
    encodedEntries[52] = decodeString(2733, -26673);
    encodedEntries[53] = decodeString(2732, -12492);
    encodedEntries[54] = decodeString(2735, -31053);
    encodedEntries[55] = decodeString(2734, -17735);
    encodedEntries[56] = decodeString(2721, -23469);
    encodedEntries[57] = decodeString(2720, -21840);
    encodedEntries[58] = decodeString(2723, 15180);
    encodedEntries[59] = decodeString(2722, 18413);
    encodedEntries[60] = decodeString(2725, 20875);
    encodedEntries[61] = decodeString(2724, 29470);
    encodedEntries[62] = decodeString(2727, 20456);
    encodedEntries[63] = decodeString(2726, -4311);
    // Bit 6 of 2713 is clear, so slot 64 raises the first argument by 64: 64 XOR 2713 = 2777.
    // Slots 0 to 127 all keep first arguments within 2688 to 2815, since the index only changes
    // the low seven bits, and 2713 mod 128 = 25.
    encodedEntries[64] = decodeString(2777, -21470);
    encodedEntries[65] = decodeString(2776, 5706);
    encodedEntries[66] = decodeString(2779, 7660);
    encodedEntries[67] = decodeString(2778, -30151);
    encodedEntries[68] = decodeString(2781, 28222);
    encodedEntries[69] = decodeString(2780, 9518);
    encodedEntries[70] = decodeString(2783, -19888);
    encodedEntries[71] = decodeString(2782, -29565);
    encodedEntries[72] = decodeString(2769, 31563);
    encodedEntries[73] = decodeString(2768, 6913);
    encodedEntries[74] = decodeString(2771, -14898);
    encodedEntries[75] = decodeString(2770, 3526);
    encodedEntries[76] = decodeString(2773, -21413);
    encodedEntries[77] = decodeString(2772, 8184);
    encodedEntries[78] = decodeString(2775, 22941);
    encodedEntries[79] = decodeString(2774, 16456);
    encodedEntries[80] = decodeString(2761, 26485);
    encodedEntries[81] = decodeString(2760, -24112);
    encodedEntries[82] = decodeString(2763, -16190);
    encodedEntries[83] = decodeString(2762, 22546);
    encodedEntries[84] = decodeString(2765, -29983);
    encodedEntries[85] = decodeString(2764, 27492);
    encodedEntries[86] = decodeString(2767, 8648);
    encodedEntries[87] = decodeString(2766, 8106);
    encodedEntries[88] = decodeString(2753, 20124);
    encodedEntries[89] = decodeString(2752, 28308);
    encodedEntries[90] = decodeString(2755, 682);
    encodedEntries[91] = decodeString(2754, 1508);
    encodedEntries[92] = decodeString(2757, 29392);
    encodedEntries[93] = decodeString(2756, 11629);
    encodedEntries[94] = decodeString(2759, 23468);
    encodedEntries[95] = decodeString(2758, -30340);
    encodedEntries[96] = decodeString(2809, 11718);
    encodedEntries[97] = decodeString(2808, 15531);
    encodedEntries[98] = decodeString(2811, 23195);
    encodedEntries[99] = decodeString(2810, 6640);
    encodedEntries[100] = decodeString(2813, -18394);
    encodedEntries[101] = decodeString(2812, 5521);
    encodedEntries[102] = decodeString(2815, 5317);
    encodedEntries[103] = decodeString(2814, -6368);
    encodedEntries[104] = decodeString(2801, -28782);
    encodedEntries[105] = decodeString(2800, 21550);
    encodedEntries[106] = decodeString(2803, -25198);
    encodedEntries[107] = decodeString(2802, 29454);
    encodedEntries[108] = decodeString(2805, -12310);
    encodedEntries[109] = decodeString(2804, 14845);
    encodedEntries[110] = decodeString(2807, -3305);
    encodedEntries[111] = decodeString(2806, 13942);
    encodedEntries[112] = decodeString(2793, 9210);
    encodedEntries[113] = decodeString(2792, 27490);
    encodedEntries[114] = decodeString(2795, -32626);
    encodedEntries[115] = decodeString(2794, -26087);
    encodedEntries[116] = decodeString(2797, -16983);
    encodedEntries[117] = decodeString(2796, -27734);
    encodedEntries[118] = decodeString(2799, -10254);
    encodedEntries[119] = decodeString(2798, -29914);
    encodedEntries[120] = decodeString(2785, 28852);
    encodedEntries[121] = decodeString(2784, -26631);
    encodedEntries[122] = decodeString(2787, -32396);
    encodedEntries[123] = decodeString(2786, 27766);
    encodedEntries[124] = decodeString(2789, -1083);
    encodedEntries[125] = decodeString(2788, 29840);
    encodedEntries[126] = decodeString(2791, -24673);
    encodedEntries[127] = decodeString(2790, 32364);
    // Bit 7 of 2713 is set, so slot 128 lowers the first argument by 128: 128 XOR 2713 = 2585.
    // Slots 128 to 255 use 2560 to 2687.
    encodedEntries[128] = decodeString(2585, 19434);
    encodedEntries[129] = decodeString(2584, -10027);
    encodedEntries[130] = decodeString(2587, 19262);
    encodedEntries[131] = decodeString(2586, 18838);
    encodedEntries[132] = decodeString(2589, -10250);
    encodedEntries[133] = decodeString(2588, -13899);
    encodedEntries[134] = decodeString(2591, 3633);
    encodedEntries[135] = decodeString(2590, 16934);
    encodedEntries[136] = decodeString(2577, 17917);
    encodedEntries[137] = decodeString(2576, -15036);
    encodedEntries[138] = decodeString(2579, 5099);
    encodedEntries[139] = decodeString(2578, 11907);
    encodedEntries[140] = decodeString(2581, 17719);
    // Same second argument as slots 35 and 1181. The first argument, 141 XOR 2713 = 2580, is what
    // differs.
    encodedEntries[141] = decodeString(2580, -18551);
    encodedEntries[142] = decodeString(2583, 11170);
    encodedEntries[143] = decodeString(2582, -17467);
    encodedEntries[144] = decodeString(2569, -25899);
    encodedEntries[145] = decodeString(2568, -22137);
    encodedEntries[146] = decodeString(2571, -7119);
    encodedEntries[147] = decodeString(2570, 21690);
    encodedEntries[148] = decodeString(2573, -17946);
    encodedEntries[149] = decodeString(2572, 32338);
    encodedEntries[150] = decodeString(2575, 21686);
    encodedEntries[151] = decodeString(2574, -1404);
    encodedEntries[152] = decodeString(2561, -7509);
    encodedEntries[153] = decodeString(2560, 7120);
    encodedEntries[154] = decodeString(2563, -19767);
    encodedEntries[155] = decodeString(2562, -2422);
    encodedEntries[156] = decodeString(2565, -15305);
    encodedEntries[157] = decodeString(2564, 11563);
    encodedEntries[158] = decodeString(2567, 28866);
    encodedEntries[159] = decodeString(2566, 29057);
    encodedEntries[160] = decodeString(2617, 19657);
    encodedEntries[161] = decodeString(2616, -21491);
    encodedEntries[162] = decodeString(2619, 9027);
    encodedEntries[163] = decodeString(2618, -14545);
    encodedEntries[164] = decodeString(2621, -32482);
    encodedEntries[165] = decodeString(2620, -17930);
    encodedEntries[166] = decodeString(2623, -17848);
    encodedEntries[167] = decodeString(2622, 7162);
    encodedEntries[168] = decodeString(2609, 29765);
    encodedEntries[169] = decodeString(2608, 2029);
    encodedEntries[170] = decodeString(2611, 30940);
    encodedEntries[171] = decodeString(2610, 30899);
    encodedEntries[172] = decodeString(2613, -18417);
    encodedEntries[173] = decodeString(2612, -24987);
    encodedEntries[174] = decodeString(2615, 16895);
    encodedEntries[175] = decodeString(2614, -27429);
    encodedEntries[176] = decodeString(2601, 9102);
    encodedEntries[177] = decodeString(2600, 16247);
    encodedEntries[178] = decodeString(2603, -2899);
    encodedEntries[179] = decodeString(2602, 4069);
    encodedEntries[180] = decodeString(2605, -2838);
    encodedEntries[181] = decodeString(2604, 28997);
    encodedEntries[182] = decodeString(2607, -7788);
    encodedEntries[183] = decodeString(2606, 6854);
    encodedEntries[184] = decodeString(2593, -12642);
    encodedEntries[185] = decodeString(2592, 25760);
    encodedEntries[186] = decodeString(2595, 31994);
    encodedEntries[187] = decodeString(2594, -1265);
    encodedEntries[188] = decodeString(2597, -9296);
    encodedEntries[189] = decodeString(2596, 22535);
    encodedEntries[190] = decodeString(2599, 26470);
    encodedEntries[191] = decodeString(2598, -21558);
    encodedEntries[192] = decodeString(2649, -13988);
    encodedEntries[193] = decodeString(2648, 18965);
    encodedEntries[194] = decodeString(2651, -1488);
    encodedEntries[195] = decodeString(2650, 25716);
    encodedEntries[196] = decodeString(2653, 18911);
    encodedEntries[197] = decodeString(2652, 14878);
    encodedEntries[198] = decodeString(2655, -20618);
    encodedEntries[199] = decodeString(2654, 15896);
    encodedEntries[200] = decodeString(2641, -17516);
    encodedEntries[201] = decodeString(2640, -21247);
    encodedEntries[202] = decodeString(2643, -20823);
    encodedEntries[203] = decodeString(2642, 15073);
    encodedEntries[204] = decodeString(2645, 23230);
    encodedEntries[205] = decodeString(2644, -26582);
    encodedEntries[206] = decodeString(2647, -29699);
    encodedEntries[207] = decodeString(2646, 27917);
    encodedEntries[208] = decodeString(2633, -7709);
    encodedEntries[209] = decodeString(2632, 17794);
    encodedEntries[210] = decodeString(2635, -25444);
    encodedEntries[211] = decodeString(2634, -2372);
    encodedEntries[212] = decodeString(2637, 6327);
    encodedEntries[213] = decodeString(2636, 27129);
    encodedEntries[214] = decodeString(2639, 21748);
    encodedEntries[215] = decodeString(2638, -16157);
    encodedEntries[216] = decodeString(2625, -5119);
    encodedEntries[217] = decodeString(2624, -21678);
    encodedEntries[218] = decodeString(2627, 24130);
    encodedEntries[219] = decodeString(2626, 10605);
    encodedEntries[220] = decodeString(2629, -32628);
    encodedEntries[221] = decodeString(2628, 2703);
    encodedEntries[222] = decodeString(2631, -17998);
    encodedEntries[223] = decodeString(2630, 19480);
    encodedEntries[224] = decodeString(2681, 5882);
    encodedEntries[225] = decodeString(2680, -5719);
    encodedEntries[226] = decodeString(2683, -13338);
    encodedEntries[227] = decodeString(2682, -11321);
    encodedEntries[228] = decodeString(2685, 31106);
    encodedEntries[229] = decodeString(2684, -16270);
    encodedEntries[230] = decodeString(2687, 27585);
    encodedEntries[231] = decodeString(2686, 3001);
    encodedEntries[232] = decodeString(2673, 16570);
    encodedEntries[233] = decodeString(2672, -23326);
    encodedEntries[234] = decodeString(2675, -197);
    encodedEntries[235] = decodeString(2674, -15820);
    encodedEntries[236] = decodeString(2677, 5849);
    encodedEntries[237] = decodeString(2676, 32728);
    encodedEntries[238] = decodeString(2679, -22674);
    encodedEntries[239] = decodeString(2678, 9535);
    encodedEntries[240] = decodeString(2665, 4305);
    encodedEntries[241] = decodeString(2664, 30881);
    encodedEntries[242] = decodeString(2667, 31191);
    encodedEntries[243] = decodeString(2666, -19682);
    encodedEntries[244] = decodeString(2669, 22075);
    encodedEntries[245] = decodeString(2668, -1635);
    encodedEntries[246] = decodeString(2671, -4886);
    encodedEntries[247] = decodeString(2670, 12537);
    encodedEntries[248] = decodeString(2657, -2039);
    encodedEntries[249] = decodeString(2656, 29206);
    encodedEntries[250] = decodeString(2659, -20194);
    encodedEntries[251] = decodeString(2658, 18241);
    encodedEntries[252] = decodeString(2661, -1293);
    encodedEntries[253] = decodeString(2660, -11572);
    encodedEntries[254] = decodeString(2663, 6834);
    encodedEntries[255] = decodeString(2662, -3895);
    // Bit 8 of 2713 is clear, so slot 256 gives 256 XOR 2713 = 2969. Slots 256 to 383 use 2944 to
    // 3071.
    encodedEntries[256] = decodeString(2969, 11662);
    encodedEntries[257] = decodeString(2968, -16766);
    encodedEntries[258] = decodeString(2971, -32496);
    encodedEntries[259] = decodeString(2970, 32580);
    encodedEntries[260] = decodeString(2973, 3771);
    encodedEntries[261] = decodeString(2972, 26889);
    encodedEntries[262] = decodeString(2975, -22655);
    encodedEntries[263] = decodeString(2974, 677);
    encodedEntries[264] = decodeString(2961, -7459);
    encodedEntries[265] = decodeString(2960, 32419);
    encodedEntries[266] = decodeString(2963, -1393);
    encodedEntries[267] = decodeString(2962, -9403);
    encodedEntries[268] = decodeString(2965, 32460);
    encodedEntries[269] = decodeString(2964, 29430);
    encodedEntries[270] = decodeString(2967, 10099);
    encodedEntries[271] = decodeString(2966, -5472);
    encodedEntries[272] = decodeString(2953, 3942);
    encodedEntries[273] = decodeString(2952, 30180);
    encodedEntries[274] = decodeString(2955, 9099);
    encodedEntries[275] = decodeString(2954, 253);
    encodedEntries[276] = decodeString(2957, -8276);
    encodedEntries[277] = decodeString(2956, -24397);
    encodedEntries[278] = decodeString(2959, 16410);
    encodedEntries[279] = decodeString(2958, -23138);
    encodedEntries[280] = decodeString(2945, -18765);
    encodedEntries[281] = decodeString(2944, 8295);
    encodedEntries[282] = decodeString(2947, -17296);
    encodedEntries[283] = decodeString(2946, 8256);
    encodedEntries[284] = decodeString(2949, 1124);
    encodedEntries[285] = decodeString(2948, -16671);
    encodedEntries[286] = decodeString(2951, 15891);
    encodedEntries[287] = decodeString(2950, 20089);
    encodedEntries[288] = decodeString(3001, -30289);
    encodedEntries[289] = decodeString(3000, -14908);
    encodedEntries[290] = decodeString(3003, 10912);
    encodedEntries[291] = decodeString(3002, 10903);
    encodedEntries[292] = decodeString(3005, 7269);
    encodedEntries[293] = decodeString(3004, -30180);
    encodedEntries[294] = decodeString(3007, 5020);
    encodedEntries[295] = decodeString(3006, 2018);
    encodedEntries[296] = decodeString(2993, 31559);
    encodedEntries[297] = decodeString(2992, -29160);
    encodedEntries[298] = decodeString(2995, -16753);
    encodedEntries[299] = decodeString(2994, 8177);
    encodedEntries[300] = decodeString(2997, -28849);
    encodedEntries[301] = decodeString(2996, 9699);
    encodedEntries[302] = decodeString(2999, -15765);
    encodedEntries[303] = decodeString(2998, 21079);
    encodedEntries[304] = decodeString(2985, 2596);
    encodedEntries[305] = decodeString(2984, 29520);
    encodedEntries[306] = decodeString(2987, -2599);
    encodedEntries[307] = decodeString(2986, 18353);
    encodedEntries[308] = decodeString(2989, 28914);
    encodedEntries[309] = decodeString(2988, -12695);
    encodedEntries[310] = decodeString(2991, -4267);
    encodedEntries[311] = decodeString(2990, 16815);
    encodedEntries[312] = decodeString(2977, -6204);
    encodedEntries[313] = decodeString(2976, -10682);
    encodedEntries[314] = decodeString(2979, 12303);
    encodedEntries[315] = decodeString(2978, 2740);
    encodedEntries[316] = decodeString(2981, -22602);
    encodedEntries[317] = decodeString(2980, 2132);
    encodedEntries[318] = decodeString(2983, -30212);
    encodedEntries[319] = decodeString(2982, 29787);
    encodedEntries[320] = decodeString(3033, 3011);
    encodedEntries[321] = decodeString(3032, -25975);
    encodedEntries[322] = decodeString(3035, -9471);
    encodedEntries[323] = decodeString(3034, -10974);
    encodedEntries[324] = decodeString(3037, -5366);
    encodedEntries[325] = decodeString(3036, 29595);
    encodedEntries[326] = decodeString(3039, -24525);
    encodedEntries[327] = decodeString(3038, 4279);
    encodedEntries[328] = decodeString(3025, 13619);
    encodedEntries[329] = decodeString(3024, -1857);
    encodedEntries[330] = decodeString(3027, 12254);
    encodedEntries[331] = decodeString(3026, -6473);
    encodedEntries[332] = decodeString(3029, -2763);
    encodedEntries[333] = decodeString(3028, -2302);
    encodedEntries[334] = decodeString(3031, 3154);
    encodedEntries[335] = decodeString(3030, -829);
    encodedEntries[336] = decodeString(3017, 21801);
    encodedEntries[337] = decodeString(3016, -7772);
    encodedEntries[338] = decodeString(3019, 12477);
    encodedEntries[339] = decodeString(3018, -32625);
    encodedEntries[340] = decodeString(3021, -19487);
    encodedEntries[341] = decodeString(3020, -5674);
    encodedEntries[342] = decodeString(3023, -10036);
    encodedEntries[343] = decodeString(3022, 4142);
    encodedEntries[344] = decodeString(3009, 372);
    encodedEntries[345] = decodeString(3008, 7506);
    encodedEntries[346] = decodeString(3011, 8394);
    encodedEntries[347] = decodeString(3010, 919);
    encodedEntries[348] = decodeString(3013, -2581);
    encodedEntries[349] = decodeString(3012, 4221);
    encodedEntries[350] = decodeString(3015, -13834);
    encodedEntries[351] = decodeString(3014, 17096);
    encodedEntries[352] = decodeString(3065, 9586);
    encodedEntries[353] = decodeString(3064, 2573);
    encodedEntries[354] = decodeString(3067, -27314);
    encodedEntries[355] = decodeString(3066, -19681);
    encodedEntries[356] = decodeString(3069, 15231);
    encodedEntries[357] = decodeString(3068, -21724);
    encodedEntries[358] = decodeString(3071, -31963);
    encodedEntries[359] = decodeString(3070, 24886);
    encodedEntries[360] = decodeString(3057, -826);
    encodedEntries[361] = decodeString(3056, -2304);
    encodedEntries[362] = decodeString(3059, 12194);
    encodedEntries[363] = decodeString(3058, 18495);
    encodedEntries[364] = decodeString(3061, -25684);
    encodedEntries[365] = decodeString(3060, 7393);
    encodedEntries[366] = decodeString(3063, 22885);
    encodedEntries[367] = decodeString(3062, -2449);
    encodedEntries[368] = decodeString(3049, 1402);
    encodedEntries[369] = decodeString(3048, -4593);
    encodedEntries[370] = decodeString(3051, 19262);
    encodedEntries[371] = decodeString(3050, 25816);
    encodedEntries[372] = decodeString(3053, 5375);
    encodedEntries[373] = decodeString(3052, -25957);
    encodedEntries[374] = decodeString(3055, -15973);
    encodedEntries[375] = decodeString(3054, -32626);
    encodedEntries[376] = decodeString(3041, 24492);
    encodedEntries[377] = decodeString(3040, -12771);
    encodedEntries[378] = decodeString(3043, 1409);
    encodedEntries[379] = decodeString(3042, -12887);
    encodedEntries[380] = decodeString(3045, 22954);
    encodedEntries[381] = decodeString(3044, 10476);
    encodedEntries[382] = decodeString(3047, -19796);
    encodedEntries[383] = decodeString(3046, 24150);
    // Slot 384 sets bits 8 and 7 of the index, so the first argument is 2713 + 256 - 128 = 2841.
    // Slots 384 to 511 use 2816 to 2943.
    encodedEntries[384] = decodeString(2841, 21596);
    encodedEntries[385] = decodeString(2840, -22019);
    encodedEntries[386] = decodeString(2843, -32282);
    encodedEntries[387] = decodeString(2842, 9441);
    encodedEntries[388] = decodeString(2845, 19545);
    encodedEntries[389] = decodeString(2844, -3867);
    encodedEntries[390] = decodeString(2847, -969);
    encodedEntries[391] = decodeString(2846, 22900);
    encodedEntries[392] = decodeString(2833, -14893);
    encodedEntries[393] = decodeString(2832, -22829);
    encodedEntries[394] = decodeString(2835, 15015);
    encodedEntries[395] = decodeString(2834, 8394);
    encodedEntries[396] = decodeString(2837, -23086);
    encodedEntries[397] = decodeString(2836, -23986);
    encodedEntries[398] = decodeString(2839, -24418);
    encodedEntries[399] = decodeString(2838, -25708);
    encodedEntries[400] = decodeString(2825, -21879);
    encodedEntries[401] = decodeString(2824, -21638);
    encodedEntries[402] = decodeString(2827, -19211);
    encodedEntries[403] = decodeString(2826, -4885);
    encodedEntries[404] = decodeString(2829, -6525);
    encodedEntries[405] = decodeString(2828, 2666);
    encodedEntries[406] = decodeString(2831, 20156);
    encodedEntries[407] = decodeString(2830, 21640);
    encodedEntries[408] = decodeString(2817, -6757);
    encodedEntries[409] = decodeString(2816, -3470);
    encodedEntries[410] = decodeString(2819, -29178);
    encodedEntries[411] = decodeString(2818, 13995);
    encodedEntries[412] = decodeString(2821, -18826);
    encodedEntries[413] = decodeString(2820, 3423);
    encodedEntries[414] = decodeString(2823, -11530);
    encodedEntries[415] = decodeString(2822, -10365);
    encodedEntries[416] = decodeString(2873, -28985);
    encodedEntries[417] = decodeString(2872, 27566);
    encodedEntries[418] = decodeString(2875, 20756);
    encodedEntries[419] = decodeString(2874, 7528);
    encodedEntries[420] = decodeString(2877, -23038);
    encodedEntries[421] = decodeString(2876, -16178);
    encodedEntries[422] = decodeString(2879, -27440);
    encodedEntries[423] = decodeString(2878, 11915);
    encodedEntries[424] = decodeString(2865, -20350);
    encodedEntries[425] = decodeString(2864, -27319);
    encodedEntries[426] = decodeString(2867, -7049);
    encodedEntries[427] = decodeString(2866, -13712);
    encodedEntries[428] = decodeString(2869, -19042);
    encodedEntries[429] = decodeString(2868, 25162);
    encodedEntries[430] = decodeString(2871, 29552);
    encodedEntries[431] = decodeString(2870, 4136);
    encodedEntries[432] = decodeString(2857, -20137);
    encodedEntries[433] = decodeString(2856, 2219);
    encodedEntries[434] = decodeString(2859, -19255);
    encodedEntries[435] = decodeString(2858, 19198);
    encodedEntries[436] = decodeString(2861, -21646);
    encodedEntries[437] = decodeString(2860, 9097);
    encodedEntries[438] = decodeString(2863, 6925);
    encodedEntries[439] = decodeString(2862, 13945);
    encodedEntries[440] = decodeString(2849, -25748);
    encodedEntries[441] = decodeString(2848, -14915);
    encodedEntries[442] = decodeString(2851, 23787);
    encodedEntries[443] = decodeString(2850, 7258);
    encodedEntries[444] = decodeString(2853, -1938);
    encodedEntries[445] = decodeString(2852, 31980);
    encodedEntries[446] = decodeString(2855, -17342);
    encodedEntries[447] = decodeString(2854, 30259);
    encodedEntries[448] = decodeString(2905, -12944);
    encodedEntries[449] = decodeString(2904, 6720);
    encodedEntries[450] = decodeString(2907, 28308);
    encodedEntries[451] = decodeString(2906, 11176);
    encodedEntries[452] = decodeString(2909, -5629);
    encodedEntries[453] = decodeString(2908, 23157);
    encodedEntries[454] = decodeString(2911, -27945);
    encodedEntries[455] = decodeString(2910, -20022);
    encodedEntries[456] = decodeString(2897, -22426);
    encodedEntries[457] = decodeString(2896, -25802);
    encodedEntries[458] = decodeString(2899, -25166);
    encodedEntries[459] = decodeString(2898, 5004);
    encodedEntries[460] = decodeString(2901, 3746);
    encodedEntries[461] = decodeString(2900, 9280);
    encodedEntries[462] = decodeString(2903, 27357);
    encodedEntries[463] = decodeString(2902, 20361);
    encodedEntries[464] = decodeString(2889, -312);
    encodedEntries[465] = decodeString(2888, 29453);
    encodedEntries[466] = decodeString(2891, 26034);
    encodedEntries[467] = decodeString(2890, 30557);
    encodedEntries[468] = decodeString(2893, 30457);
    encodedEntries[469] = decodeString(2892, -19899);
    encodedEntries[470] = decodeString(2895, -128);
    encodedEntries[471] = decodeString(2894, 8880);
    encodedEntries[472] = decodeString(2881, -27635);
    encodedEntries[473] = decodeString(2880, -21904);
    encodedEntries[474] = decodeString(2883, -3714);
    encodedEntries[475] = decodeString(2882, 3097);
    encodedEntries[476] = decodeString(2885, 31168);
    encodedEntries[477] = decodeString(2884, -17916);
    encodedEntries[478] = decodeString(2887, -19844);
    encodedEntries[479] = decodeString(2886, -23649);
    encodedEntries[480] = decodeString(2937, -9325);
    encodedEntries[481] = decodeString(2936, -12612);
    encodedEntries[482] = decodeString(2939, 3577);
    encodedEntries[483] = decodeString(2938, -22284);
    encodedEntries[484] = decodeString(2941, -26857);
    encodedEntries[485] = decodeString(2940, -19511);
    encodedEntries[486] = decodeString(2943, 24202);
    encodedEntries[487] = decodeString(2942, -9592);
    encodedEntries[488] = decodeString(2929, 943);
    encodedEntries[489] = decodeString(2928, 30416);
    encodedEntries[490] = decodeString(2931, -6969);
    encodedEntries[491] = decodeString(2930, -14666);
    encodedEntries[492] = decodeString(2933, -8971);
    encodedEntries[493] = decodeString(2932, 25030);
    encodedEntries[494] = decodeString(2935, 26477);
    encodedEntries[495] = decodeString(2934, -27526);
    encodedEntries[496] = decodeString(2921, -15035);
    encodedEntries[497] = decodeString(2920, -22610);
    encodedEntries[498] = decodeString(2923, 22321);
    encodedEntries[499] = decodeString(2922, -5401);
    encodedEntries[500] = decodeString(2925, 12671);
    encodedEntries[501] = decodeString(2924, -10591);
    encodedEntries[502] = decodeString(2927, 20824);
    encodedEntries[503] = decodeString(2926, -22908);
    encodedEntries[504] = decodeString(2913, -24837);
    encodedEntries[505] = decodeString(2912, 5198);
    encodedEntries[506] = decodeString(2915, -16402);
    encodedEntries[507] = decodeString(2914, 22502);
    encodedEntries[508] = decodeString(2917, 13582);
    encodedEntries[509] = decodeString(2916, -16589);
    encodedEntries[510] = decodeString(2919, -15038);
    encodedEntries[511] = decodeString(2918, -15922);
    // Bit 9 of 2713 is set, so slot 512 gives 2713 - 512 = 2201. Slots 512 to 639 use 2176 to
    // 2303.
    encodedEntries[512] = decodeString(2201, 11785);
    encodedEntries[513] = decodeString(2200, -2357);
    encodedEntries[514] = decodeString(2203, -22156);
    encodedEntries[515] = decodeString(2202, -10679);
    encodedEntries[516] = decodeString(2205, -15025);
    encodedEntries[517] = decodeString(2204, 20661);
    encodedEntries[518] = decodeString(2207, 9106);
    encodedEntries[519] = decodeString(2206, -28331);
    encodedEntries[520] = decodeString(2193, 30616);
    encodedEntries[521] = decodeString(2192, 31797);
    encodedEntries[522] = decodeString(2195, 8294);
    encodedEntries[523] = decodeString(2194, -28884);
    // Slot 524 holds char.class. Its first argument is 524 XOR 2713 = 2197, which sits between its
    // neighbours 2194 and 2196.
    encodedEntries[524] = Character.TYPE;
    // The name for slot 524 is the only names entry between index 15 and index 832.
    names[524] = decodeString(2197, -32739);
    encodedEntries[525] = decodeString(2196, -19678);
    encodedEntries[526] = decodeString(2199, -21266);
    encodedEntries[527] = decodeString(2198, 26573);
    encodedEntries[528] = decodeString(2185, 11803);
    encodedEntries[529] = decodeString(2184, 25365);
    encodedEntries[530] = decodeString(2187, -1658);
    encodedEntries[531] = decodeString(2186, -6907);
    encodedEntries[532] = decodeString(2189, 19779);
    encodedEntries[533] = decodeString(2188, -28359);
    encodedEntries[534] = decodeString(2191, -3295);
    encodedEntries[535] = decodeString(2190, -25883);
    encodedEntries[536] = decodeString(2177, -4893);
    encodedEntries[537] = decodeString(2176, 10623);
    encodedEntries[538] = decodeString(2179, 3901);
    encodedEntries[539] = decodeString(2178, -29730);
    encodedEntries[540] = decodeString(2181, 9697);
    encodedEntries[541] = decodeString(2180, 12441);
    encodedEntries[542] = decodeString(2183, -21246);
    encodedEntries[543] = decodeString(2182, 13498);
    encodedEntries[544] = decodeString(2233, 18673);
    encodedEntries[545] = decodeString(2232, -12591);
    encodedEntries[546] = decodeString(2235, -15637);
    encodedEntries[547] = decodeString(2234, 20743);
    encodedEntries[548] = decodeString(2237, 1881);
    encodedEntries[549] = decodeString(2236, -10888);
    encodedEntries[550] = decodeString(2239, -12428);
    encodedEntries[551] = decodeString(2238, -16294);
    encodedEntries[552] = decodeString(2225, 32580);
    encodedEntries[553] = decodeString(2224, -27819);
    encodedEntries[554] = decodeString(2227, 30692);
    encodedEntries[555] = decodeString(2226, -9437);
    encodedEntries[556] = decodeString(2229, -32349);
    encodedEntries[557] = decodeString(2228, 24269);
    encodedEntries[558] = decodeString(2231, -13282);
    encodedEntries[559] = decodeString(2230, -8131);
    encodedEntries[560] = decodeString(2217, 5889);
    encodedEntries[561] = decodeString(2216, -4097);
    encodedEntries[562] = decodeString(2219, 6407);
    encodedEntries[563] = decodeString(2218, 9758);
    encodedEntries[564] = decodeString(2221, -1683);
    encodedEntries[565] = decodeString(2220, -14717);
    encodedEntries[566] = decodeString(2223, 21159);
    encodedEntries[567] = decodeString(2222, -21824);
    encodedEntries[568] = decodeString(2209, -22485);
    encodedEntries[569] = decodeString(2208, 20601);
    encodedEntries[570] = decodeString(2211, -13537);
    encodedEntries[571] = decodeString(2210, -5208);
    encodedEntries[572] = decodeString(2213, -8080);
    encodedEntries[573] = decodeString(2212, -12818);
    encodedEntries[574] = decodeString(2215, -22775);
    encodedEntries[575] = decodeString(2214, -18763);
    encodedEntries[576] = decodeString(2265, -32342);
    encodedEntries[577] = decodeString(2264, 20873);
    encodedEntries[578] = decodeString(2267, 7038);
    encodedEntries[579] = decodeString(2266, -29539);
    encodedEntries[580] = decodeString(2269, 25807);
    encodedEntries[581] = decodeString(2268, -3230);
    encodedEntries[582] = decodeString(2271, 5371);
    encodedEntries[583] = decodeString(2270, 10125);
    encodedEntries[584] = decodeString(2257, 6414);
    encodedEntries[585] = decodeString(2256, -26295);
    encodedEntries[586] = decodeString(2259, 28276);
    encodedEntries[587] = decodeString(2258, 22725);
    encodedEntries[588] = decodeString(2261, 23179);
    encodedEntries[589] = decodeString(2260, -3803);
    encodedEntries[590] = decodeString(2263, 4286);
    encodedEntries[591] = decodeString(2262, 29911);
    encodedEntries[592] = decodeString(2249, -3655);
    encodedEntries[593] = decodeString(2248, -29470);
    encodedEntries[594] = decodeString(2251, -31858);
    encodedEntries[595] = decodeString(2250, -30226);
    encodedEntries[596] = decodeString(2253, 7152);
    encodedEntries[597] = decodeString(2252, -13652);
    encodedEntries[598] = decodeString(2255, -910);
    encodedEntries[599] = decodeString(2254, -8613);
    encodedEntries[600] = decodeString(2241, 9275);
    encodedEntries[601] = decodeString(2240, 13440);
    encodedEntries[602] = decodeString(2243, 20961);
    encodedEntries[603] = decodeString(2242, -6689);
    encodedEntries[604] = decodeString(2245, 7233);
    encodedEntries[605] = decodeString(2244, 911);
    encodedEntries[606] = decodeString(2247, -32077);
    encodedEntries[607] = decodeString(2246, 30120);
    encodedEntries[608] = decodeString(2297, 1058);
    encodedEntries[609] = decodeString(2296, -5791);
    encodedEntries[610] = decodeString(2299, 11347);
    encodedEntries[611] = decodeString(2298, -8494);
    encodedEntries[612] = decodeString(2301, -23053);
    encodedEntries[613] = decodeString(2300, 31912);
    encodedEntries[614] = decodeString(2303, -27161);
    encodedEntries[615] = decodeString(2302, 28182);
    encodedEntries[616] = decodeString(2289, 22153);
    encodedEntries[617] = decodeString(2288, -21898);
    encodedEntries[618] = decodeString(2291, -8544);
    encodedEntries[619] = decodeString(2290, -28092);
    encodedEntries[620] = decodeString(2293, -7609);
    encodedEntries[621] = decodeString(2292, 14960);
    encodedEntries[622] = decodeString(2295, -23180);
    encodedEntries[623] = decodeString(2294, -14754);
    encodedEntries[624] = decodeString(2281, 31878);
    encodedEntries[625] = decodeString(2280, 23321);
    encodedEntries[626] = decodeString(2283, -3528);
    encodedEntries[627] = decodeString(2282, -204);
    encodedEntries[628] = decodeString(2285, 19547);
    encodedEntries[629] = decodeString(2284, 1920);
    encodedEntries[630] = decodeString(2287, 26504);
    encodedEntries[631] = decodeString(2286, 11722);
    encodedEntries[632] = decodeString(2273, 13248);
    encodedEntries[633] = decodeString(2272, -8939);
    encodedEntries[634] = decodeString(2275, 14649);
    encodedEntries[635] = decodeString(2274, 17224);
    encodedEntries[636] = decodeString(2277, 32277);
    encodedEntries[637] = decodeString(2276, 13655);
    encodedEntries[638] = decodeString(2279, 17739);
    encodedEntries[639] = decodeString(2278, 6955);
    // Slot 640 sets bits 9 and 7, both set in 2713, so the first argument is 2713 - 512 - 128 =
    // 2073. Slots 640 to 767 use 2048 to 2175.
    encodedEntries[640] = decodeString(2073, 22937);
    encodedEntries[641] = decodeString(2072, -17305);
    encodedEntries[642] = decodeString(2075, -10340);
    encodedEntries[643] = decodeString(2074, -1158);
    encodedEntries[644] = decodeString(2077, -30670);
    encodedEntries[645] = decodeString(2076, -17782);
    encodedEntries[646] = decodeString(2079, -27912);
    encodedEntries[647] = decodeString(2078, -20677);
    encodedEntries[648] = decodeString(2065, 12264);
    encodedEntries[649] = decodeString(2064, 25024);
    encodedEntries[650] = decodeString(2067, 31079);
    encodedEntries[651] = decodeString(2066, 1893);
    encodedEntries[652] = decodeString(2069, -32347);
    encodedEntries[653] = decodeString(2068, -28636);
    encodedEntries[654] = decodeString(2071, 1241);
    encodedEntries[655] = decodeString(2070, -31032);
    encodedEntries[656] = decodeString(2057, -25916);
    encodedEntries[657] = decodeString(2056, 25589);
    encodedEntries[658] = decodeString(2059, -27201);
    encodedEntries[659] = decodeString(2058, -29580);
    encodedEntries[660] = decodeString(2061, -7474);
    encodedEntries[661] = decodeString(2060, 28462);
    encodedEntries[662] = decodeString(2063, 32227);
    encodedEntries[663] = decodeString(2062, 26793);
    encodedEntries[664] = decodeString(2049, 19938);
    encodedEntries[665] = decodeString(2048, -7008);
    encodedEntries[666] = decodeString(2051, 1291);
    encodedEntries[667] = decodeString(2050, 28934);
    encodedEntries[668] = decodeString(2053, 26843);
    encodedEntries[669] = decodeString(2052, 6791);
    encodedEntries[670] = decodeString(2055, -15911);
    encodedEntries[671] = decodeString(2054, 26948);
    encodedEntries[672] = decodeString(2105, 14259);
    encodedEntries[673] = decodeString(2104, 1627);
    encodedEntries[674] = decodeString(2107, -14534);
    encodedEntries[675] = decodeString(2106, 16888);
    encodedEntries[676] = decodeString(2109, -11602);
    encodedEntries[677] = decodeString(2108, 27416);
    encodedEntries[678] = decodeString(2111, -16833);
    encodedEntries[679] = decodeString(2110, -16648);
    encodedEntries[680] = decodeString(2097, 26703);
    encodedEntries[681] = decodeString(2096, -9363);
    encodedEntries[682] = decodeString(2099, -7189);
    encodedEntries[683] = decodeString(2098, -14434);
    encodedEntries[684] = decodeString(2101, -11514);
    encodedEntries[685] = decodeString(2100, 22392);
    encodedEntries[686] = decodeString(2103, -30769);
    encodedEntries[687] = decodeString(2102, 22462);
    encodedEntries[688] = decodeString(2089, -1965);
    encodedEntries[689] = decodeString(2088, 623);
    encodedEntries[690] = decodeString(2091, 2368);
    encodedEntries[691] = decodeString(2090, 26299);
    encodedEntries[692] = decodeString(2093, -19811);
    encodedEntries[693] = decodeString(2092, -32373);
    encodedEntries[694] = decodeString(2095, 22568);
    encodedEntries[695] = decodeString(2094, 31294);
    encodedEntries[696] = decodeString(2081, -7545);
    encodedEntries[697] = decodeString(2080, 3689);
    encodedEntries[698] = decodeString(2083, -23041);
    encodedEntries[699] = decodeString(2082, -22592);
    encodedEntries[700] = decodeString(2085, -5689);
    encodedEntries[701] = decodeString(2084, 11448);
    encodedEntries[702] = decodeString(2087, -32729);
    encodedEntries[703] = decodeString(2086, -20243);
    encodedEntries[704] = decodeString(2137, 2628);
    encodedEntries[705] = decodeString(2136, 304);
    encodedEntries[706] = decodeString(2139, 13284);
    encodedEntries[707] = decodeString(2138, 9187);
    encodedEntries[708] = decodeString(2141, 11623);
    encodedEntries[709] = decodeString(2140, -4833);
    encodedEntries[710] = decodeString(2143, -22539);
    encodedEntries[711] = decodeString(2142, -3550);
    encodedEntries[712] = decodeString(2129, -5184);
    encodedEntries[713] = decodeString(2128, -5042);
    encodedEntries[714] = decodeString(2131, 1098);
    encodedEntries[715] = decodeString(2130, 2592);
    encodedEntries[716] = decodeString(2133, 3685);
    encodedEntries[717] = decodeString(2132, 30951);
    encodedEntries[718] = decodeString(2135, -7521);
    encodedEntries[719] = decodeString(2134, -13010);
    encodedEntries[720] = decodeString(2121, -29742);
    encodedEntries[721] = decodeString(2120, -14049);
    encodedEntries[722] = decodeString(2123, -21917);
    encodedEntries[723] = decodeString(2122, -5018);
    encodedEntries[724] = decodeString(2125, 23666);
    encodedEntries[725] = decodeString(2124, -25673);
    encodedEntries[726] = decodeString(2127, 30397);
    encodedEntries[727] = decodeString(2126, 19763);
    encodedEntries[728] = decodeString(2113, 1560);
    encodedEntries[729] = decodeString(2112, -9573);
    encodedEntries[730] = decodeString(2115, -18995);
    encodedEntries[731] = decodeString(2114, -6497);
    encodedEntries[732] = decodeString(2117, 5826);
    encodedEntries[733] = decodeString(2116, -24474);
    encodedEntries[734] = decodeString(2119, -6096);
    encodedEntries[735] = decodeString(2118, 13981);
    encodedEntries[736] = decodeString(2169, -12441);
    encodedEntries[737] = decodeString(2168, -11862);
    encodedEntries[738] = decodeString(2171, -30441);
    encodedEntries[739] = decodeString(2170, 7217);
    encodedEntries[740] = decodeString(2173, -29171);
    encodedEntries[741] = decodeString(2172, -6744);
    encodedEntries[742] = decodeString(2175, 30895);
    encodedEntries[743] = decodeString(2174, 2990);
    encodedEntries[744] = decodeString(2161, -21391);
    encodedEntries[745] = decodeString(2160, -3982);
    encodedEntries[746] = decodeString(2163, -8438);
    encodedEntries[747] = decodeString(2162, -27718);
    encodedEntries[748] = decodeString(2165, -23136);
    encodedEntries[749] = decodeString(2164, -13919);
    encodedEntries[750] = decodeString(2167, 21471);
    encodedEntries[751] = decodeString(2166, 32244);
    encodedEntries[752] = decodeString(2153, -6470);
    encodedEntries[753] = decodeString(2152, 15405);
    encodedEntries[754] = decodeString(2155, -29147);
    encodedEntries[755] = decodeString(2154, 23936);
    encodedEntries[756] = decodeString(2157, -19807);
    encodedEntries[757] = decodeString(2156, 22720);
    encodedEntries[758] = decodeString(2159, -6154);
    encodedEntries[759] = decodeString(2158, 25604);
    encodedEntries[760] = decodeString(2145, 8214);
    encodedEntries[761] = decodeString(2144, 15454);
    encodedEntries[762] = decodeString(2147, -6216);
    encodedEntries[763] = decodeString(2146, 14967);
    encodedEntries[764] = decodeString(2149, 4242);
    encodedEntries[765] = decodeString(2148, -30829);
    encodedEntries[766] = decodeString(2151, 12598);
    encodedEntries[767] = decodeString(2150, -11528);
    // Slot 768 sets bits 9 and 8, so the first argument is 2713 - 512 + 256 = 2457. Slots 768 to
    // 895 use 2432 to 2559.
    encodedEntries[768] = decodeString(2457, 2487);
    encodedEntries[769] = decodeString(2456, 28657);
    encodedEntries[770] = decodeString(2459, -31876);
    encodedEntries[771] = decodeString(2458, 15617);
    encodedEntries[772] = decodeString(2461, -17946);
    encodedEntries[773] = decodeString(2460, -29179);
    encodedEntries[774] = decodeString(2463, -12382);
    encodedEntries[775] = decodeString(2462, -21639);
    encodedEntries[776] = decodeString(2449, -23979);
    encodedEntries[777] = decodeString(2448, 14717);
    encodedEntries[778] = decodeString(2451, 3628);
    encodedEntries[779] = decodeString(2450, -20920);
    encodedEntries[780] = decodeString(2453, -27808);
    encodedEntries[781] = decodeString(2452, 28914);
    encodedEntries[782] = decodeString(2455, 1157);
    encodedEntries[783] = decodeString(2454, 26600);
    encodedEntries[784] = decodeString(2441, 20786);
    encodedEntries[785] = decodeString(2440, 11987);
    encodedEntries[786] = decodeString(2443, 3115);
    encodedEntries[787] = decodeString(2442, -19875);
    encodedEntries[788] = decodeString(2445, 29377);
    encodedEntries[789] = decodeString(2444, 10366);
    encodedEntries[790] = decodeString(2447, 30504);
    encodedEntries[791] = decodeString(2446, -20810);
    encodedEntries[792] = decodeString(2433, -21522);
    encodedEntries[793] = decodeString(2432, -29898);
    encodedEntries[794] = decodeString(2435, -20143);
    encodedEntries[795] = decodeString(2434, -8711);
    encodedEntries[796] = decodeString(2437, -5912);
    encodedEntries[797] = decodeString(2436, -5015);
    encodedEntries[798] = decodeString(2439, -8587);
    encodedEntries[799] = decodeString(2438, -26734);
    encodedEntries[800] = decodeString(2489, 19491);
    encodedEntries[801] = decodeString(2488, 12226);
    encodedEntries[802] = decodeString(2491, -13342);
    encodedEntries[803] = decodeString(2490, 28438);
    encodedEntries[804] = decodeString(2493, 14880);
    encodedEntries[805] = decodeString(2492, 1506);
    encodedEntries[806] = decodeString(2495, -13016);
    encodedEntries[807] = decodeString(2494, 20129);
    encodedEntries[808] = decodeString(2481, -22412);
    encodedEntries[809] = decodeString(2480, -6294);
    encodedEntries[810] = decodeString(2483, 14635);
    encodedEntries[811] = decodeString(2482, 5139);
    encodedEntries[812] = decodeString(2485, -23806);
    encodedEntries[813] = decodeString(2484, -29444);
    encodedEntries[814] = decodeString(2487, 19670);
    encodedEntries[815] = decodeString(2486, 4741);
    encodedEntries[816] = decodeString(2473, -28521);
    encodedEntries[817] = decodeString(2472, -18567);
    encodedEntries[818] = decodeString(2475, 31580);
    encodedEntries[819] = decodeString(2474, -25517);
    encodedEntries[820] = decodeString(2477, -4304);
    encodedEntries[821] = decodeString(2476, 25082);
    encodedEntries[822] = decodeString(2479, -15438);
    encodedEntries[823] = decodeString(2478, -29013);
    encodedEntries[824] = decodeString(2465, -10089);
    encodedEntries[825] = decodeString(2464, -30357);
    encodedEntries[826] = decodeString(2467, 23444);
    encodedEntries[827] = decodeString(2466, 16289);
    encodedEntries[828] = decodeString(2469, 731);
    encodedEntries[829] = decodeString(2468, 14388);
    encodedEntries[830] = decodeString(2471, -27614);
    encodedEntries[831] = decodeString(2470, -12028);
    // Slot 832 holds byte.class. Its first argument is 832 XOR 2713 = 2521.
    encodedEntries[832] = Byte.TYPE;
    // The name for slot 832 uses 2521, the first argument the slot would have had as a plain
    // string entry.
    names[832] = decodeString(2521, -7230);
    encodedEntries[833] = decodeString(2520, -18938);
    encodedEntries[834] = decodeString(2523, 16851);
    encodedEntries[835] = decodeString(2522, 26623);
    encodedEntries[836] = decodeString(2525, 29518);
    encodedEntries[837] = decodeString(2524, -10582);
    encodedEntries[838] = decodeString(2527, -4861);
    encodedEntries[839] = decodeString(2526, -21450);
    encodedEntries[840] = decodeString(2513, 8459);
    encodedEntries[841] = decodeString(2512, -16817);
    encodedEntries[842] = decodeString(2515, 7836);
    encodedEntries[843] = decodeString(2514, 8323);
    encodedEntries[844] = decodeString(2517, -9560);
    encodedEntries[845] = decodeString(2516, -5778);
    encodedEntries[846] = decodeString(2519, 16553);
    encodedEntries[847] = decodeString(2518, 25953);
    encodedEntries[848] = decodeString(2505, 19369);
    encodedEntries[849] = decodeString(2504, 20732);
    encodedEntries[850] = decodeString(2507, 3970);
    encodedEntries[851] = decodeString(2506, 4855);
    encodedEntries[852] = decodeString(2509, 17968);
    encodedEntries[853] = decodeString(2508, -16601);
    encodedEntries[854] = decodeString(2511, -6247);
    encodedEntries[855] = decodeString(2510, -16786);
    encodedEntries[856] = decodeString(2497, 12601);
    encodedEntries[857] = decodeString(2496, 7477);
    encodedEntries[858] = decodeString(2499, 30315);
    encodedEntries[859] = decodeString(2498, 25370);
    encodedEntries[860] = decodeString(2501, 7439);
    encodedEntries[861] = decodeString(2500, 24334);
    encodedEntries[862] = decodeString(2503, 17103);
    encodedEntries[863] = decodeString(2502, 13370);
    encodedEntries[864] = decodeString(2553, -31015);
    encodedEntries[865] = decodeString(2552, 19670);
    encodedEntries[866] = decodeString(2555, -30093);
    encodedEntries[867] = decodeString(2554, 19964);
    encodedEntries[868] = decodeString(2557, -18735);
    encodedEntries[869] = decodeString(2556, 30653);
    encodedEntries[870] = decodeString(2559, 21536);
    encodedEntries[871] = decodeString(2558, -27006);
    encodedEntries[872] = decodeString(2545, 8263);
    encodedEntries[873] = decodeString(2544, -28506);
    encodedEntries[874] = decodeString(2547, 16486);
    encodedEntries[875] = decodeString(2546, 24613);
    encodedEntries[876] = decodeString(2549, 14224);
    encodedEntries[877] = decodeString(2548, -15538);
    encodedEntries[878] = decodeString(2551, 32748);
    encodedEntries[879] = decodeString(2550, 12366);
    encodedEntries[880] = decodeString(2537, 7769);
    encodedEntries[881] = decodeString(2536, -11041);
    encodedEntries[882] = decodeString(2539, 9074);
    encodedEntries[883] = decodeString(2538, 23537);
    encodedEntries[884] = decodeString(2541, -11980);
    encodedEntries[885] = decodeString(2540, 10490);
    encodedEntries[886] = decodeString(2543, -1540);
    encodedEntries[887] = decodeString(2542, -24113);
    encodedEntries[888] = decodeString(2529, 27638);
    encodedEntries[889] = decodeString(2528, 8430);
    encodedEntries[890] = decodeString(2531, 21313);
    encodedEntries[891] = decodeString(2530, 31946);
    encodedEntries[892] = decodeString(2533, 25848);
    encodedEntries[893] = decodeString(2532, -6028);
    encodedEntries[894] = decodeString(2535, 8338);
    encodedEntries[895] = decodeString(2534, -2914);
    // Slot 896 sets bits 9, 8 and 7, so the first argument is 2713 - 512 + 256 - 128 = 2329. Slots
    // 896 to 1023 use 2304 to 2431.
    encodedEntries[896] = decodeString(2329, -11886);
    encodedEntries[897] = decodeString(2328, 29621);
    encodedEntries[898] = decodeString(2331, 7644);
    encodedEntries[899] = decodeString(2330, 3976);
    encodedEntries[900] = decodeString(2333, 1545);
    encodedEntries[901] = decodeString(2332, 24921);
    encodedEntries[902] = decodeString(2335, -25382);
    encodedEntries[903] = decodeString(2334, 13192);
    encodedEntries[904] = decodeString(2321, -18169);
    encodedEntries[905] = decodeString(2320, -14132);
    encodedEntries[906] = decodeString(2323, 16564);
    encodedEntries[907] = decodeString(2322, -22476);
    encodedEntries[908] = decodeString(2325, -7955);
    encodedEntries[909] = decodeString(2324, -15866);
    encodedEntries[910] = decodeString(2327, -18998);
    encodedEntries[911] = decodeString(2326, 6884);
    encodedEntries[912] = decodeString(2313, -24946);
    encodedEntries[913] = decodeString(2312, 15394);
    encodedEntries[914] = decodeString(2315, 23547);
    encodedEntries[915] = decodeString(2314, -31463);
    encodedEntries[916] = decodeString(2317, 25092);
    encodedEntries[917] = decodeString(2316, 12855);
    encodedEntries[918] = decodeString(2319, -17493);
    encodedEntries[919] = decodeString(2318, -31484);
    encodedEntries[920] = decodeString(2305, 11194);
    encodedEntries[921] = decodeString(2304, 15503);
    encodedEntries[922] = decodeString(2307, -2623);
    encodedEntries[923] = decodeString(2306, -24608);
    encodedEntries[924] = decodeString(2309, -15137);
    encodedEntries[925] = decodeString(2308, -12329);
    encodedEntries[926] = decodeString(2311, 29392);
    encodedEntries[927] = decodeString(2310, 26817);
    encodedEntries[928] = decodeString(2361, 31682);
    encodedEntries[929] = decodeString(2360, -23752);
    encodedEntries[930] = decodeString(2363, -8658);
    encodedEntries[931] = decodeString(2362, 24800);
    encodedEntries[932] = decodeString(2365, -1908);
    encodedEntries[933] = decodeString(2364, -18341);
    encodedEntries[934] = decodeString(2367, -17488);
    encodedEntries[935] = decodeString(2366, 29406);
    encodedEntries[936] = decodeString(2353, -3270);
    encodedEntries[937] = decodeString(2352, -9043);
    encodedEntries[938] = decodeString(2355, 30691);
    encodedEntries[939] = decodeString(2354, -20415);
    encodedEntries[940] = decodeString(2357, -22026);
    encodedEntries[941] = decodeString(2356, -28461);
    encodedEntries[942] = decodeString(2359, -12659);
    encodedEntries[943] = decodeString(2358, -21115);
    encodedEntries[944] = decodeString(2345, -15599);
    encodedEntries[945] = decodeString(2344, -8936);
    encodedEntries[946] = decodeString(2347, -15915);
    encodedEntries[947] = decodeString(2346, 31939);
    encodedEntries[948] = decodeString(2349, 2101);
    encodedEntries[949] = decodeString(2348, -806);
    encodedEntries[950] = decodeString(2351, 27327);
    encodedEntries[951] = decodeString(2350, 11671);
    encodedEntries[952] = decodeString(2337, 2511);
    encodedEntries[953] = decodeString(2336, -1434);
    encodedEntries[954] = decodeString(2339, -3371);
    encodedEntries[955] = decodeString(2338, -9168);
    encodedEntries[956] = decodeString(2341, -26733);
    encodedEntries[957] = decodeString(2340, -26078);
    encodedEntries[958] = decodeString(2343, -18997);
    encodedEntries[959] = decodeString(2342, -17947);
    encodedEntries[960] = decodeString(2393, 13887);
    encodedEntries[961] = decodeString(2392, 11123);
    encodedEntries[962] = decodeString(2395, -25281);
    encodedEntries[963] = decodeString(2394, 23903);
    encodedEntries[964] = decodeString(2397, -28969);
    encodedEntries[965] = decodeString(2396, -11475);
    encodedEntries[966] = decodeString(2399, 14278);
    encodedEntries[967] = decodeString(2398, -20183);
    encodedEntries[968] = decodeString(2385, -23917);
    encodedEntries[969] = decodeString(2384, 8528);
    encodedEntries[970] = decodeString(2387, 19025);
    encodedEntries[971] = decodeString(2386, 2469);
    encodedEntries[972] = decodeString(2389, 32542);
    encodedEntries[973] = decodeString(2388, 1972);
    encodedEntries[974] = decodeString(2391, 22322);
    encodedEntries[975] = decodeString(2390, -19174);
    encodedEntries[976] = decodeString(2377, 10333);
    encodedEntries[977] = decodeString(2376, -5425);
    encodedEntries[978] = decodeString(2379, -12935);
    encodedEntries[979] = decodeString(2378, -22522);
    encodedEntries[980] = decodeString(2381, 30353);
    encodedEntries[981] = decodeString(2380, -6932);
    encodedEntries[982] = decodeString(2383, -3718);
    encodedEntries[983] = decodeString(2382, -1214);
    encodedEntries[984] = decodeString(2369, -11062);
    encodedEntries[985] = decodeString(2368, 26784);
    encodedEntries[986] = decodeString(2371, -24441);
    encodedEntries[987] = decodeString(2370, 3343);
    encodedEntries[988] = decodeString(2373, -20960);
    encodedEntries[989] = decodeString(2372, -11625);
    encodedEntries[990] = decodeString(2375, 30892);
    encodedEntries[991] = decodeString(2374, -20193);
    encodedEntries[992] = decodeString(2425, -29741);
    encodedEntries[993] = decodeString(2424, 6886);
    encodedEntries[994] = decodeString(2427, -16583);
    encodedEntries[995] = decodeString(2426, 30760);
    encodedEntries[996] = decodeString(2429, 17078);
    encodedEntries[997] = decodeString(2428, 17161);
    encodedEntries[998] = decodeString(2431, 20606);
    encodedEntries[999] = decodeString(2430, -31900);
    encodedEntries[1000] = decodeString(2417, 4110);
    encodedEntries[1001] = decodeString(2416, 26715);
    encodedEntries[1002] = decodeString(2419, -16757);
    encodedEntries[1003] = decodeString(2418, 31992);
    encodedEntries[1004] = decodeString(2421, -18710);
    encodedEntries[1005] = decodeString(2420, 29396);
    encodedEntries[1006] = decodeString(2423, 20195);
    encodedEntries[1007] = decodeString(2422, -18953);
    encodedEntries[1008] = decodeString(2409, -27847);
    encodedEntries[1009] = decodeString(2408, 29359);
    encodedEntries[1010] = decodeString(2411, -12153);
    encodedEntries[1011] = decodeString(2410, 24975);
    encodedEntries[1012] = decodeString(2413, 31069);
    encodedEntries[1013] = decodeString(2412, -5215);
    encodedEntries[1014] = decodeString(2415, -23608);
    encodedEntries[1015] = decodeString(2414, 12990);
    encodedEntries[1016] = decodeString(2401, 14645);
    encodedEntries[1017] = decodeString(2400, 20390);
    encodedEntries[1018] = decodeString(2403, -11716);
    encodedEntries[1019] = decodeString(2402, -31745);
    encodedEntries[1020] = decodeString(2405, -25361);
    encodedEntries[1021] = decodeString(2404, -11945);
    encodedEntries[1022] = decodeString(2407, -25687);
    encodedEntries[1023] = decodeString(2406, -32655);
    // Bit 10 of 2713 is clear, so slot 1024 gives 2713 + 1024 = 3737. Slots 1024 to 1151 use 3712
    // to 3839.
    encodedEntries[1024] = decodeString(3737, 27668);
    encodedEntries[1025] = decodeString(3736, -28757);
    encodedEntries[1026] = decodeString(3739, 5282);
    encodedEntries[1027] = decodeString(3738, 9634);
    encodedEntries[1028] = decodeString(3741, 2683);
    encodedEntries[1029] = decodeString(3740, 1316);
    encodedEntries[1030] = decodeString(3743, -6108);
    encodedEntries[1031] = decodeString(3742, 8852);
    encodedEntries[1032] = decodeString(3729, -7303);
    encodedEntries[1033] = decodeString(3728, -20986);
    encodedEntries[1034] = decodeString(3731, -31804);
    encodedEntries[1035] = decodeString(3730, 12955);
    encodedEntries[1036] = decodeString(3733, 21727);
    encodedEntries[1037] = decodeString(3732, -9248);
    encodedEntries[1038] = decodeString(3735, -16115);
    encodedEntries[1039] = decodeString(3734, -26344);
    encodedEntries[1040] = decodeString(3721, 14072);
    encodedEntries[1041] = decodeString(3720, -27985);
    encodedEntries[1042] = decodeString(3723, -14942);
    encodedEntries[1043] = decodeString(3722, 8365);
    encodedEntries[1044] = decodeString(3725, -28357);
    encodedEntries[1045] = decodeString(3724, 18765);
    encodedEntries[1046] = decodeString(3727, 12216);
    encodedEntries[1047] = decodeString(3726, 4419);
    encodedEntries[1048] = decodeString(3713, -29854);
    encodedEntries[1049] = decodeString(3712, 29116);
    encodedEntries[1050] = decodeString(3715, -22807);
    encodedEntries[1051] = decodeString(3714, -28940);
    encodedEntries[1052] = decodeString(3717, -29050);
    encodedEntries[1053] = decodeString(3716, -30940);
    encodedEntries[1054] = decodeString(3719, -10453);
    encodedEntries[1055] = decodeString(3718, 27384);
    encodedEntries[1056] = decodeString(3769, 32226);
    encodedEntries[1057] = decodeString(3768, 30831);
    encodedEntries[1058] = decodeString(3771, 17906);
    encodedEntries[1059] = decodeString(3770, 4839);
    encodedEntries[1060] = decodeString(3773, 31413);
    encodedEntries[1061] = decodeString(3772, -15392);
    encodedEntries[1062] = decodeString(3775, 21379);
    encodedEntries[1063] = decodeString(3774, -9978);
    encodedEntries[1064] = decodeString(3761, -27503);
    encodedEntries[1065] = decodeString(3760, 9373);
    encodedEntries[1066] = decodeString(3763, -24264);
    encodedEntries[1067] = decodeString(3762, -4254);
    encodedEntries[1068] = decodeString(3765, 18669);
    encodedEntries[1069] = decodeString(3764, -28133);
    encodedEntries[1070] = decodeString(3767, 6913);
    encodedEntries[1071] = decodeString(3766, 10255);
    encodedEntries[1072] = decodeString(3753, 15442);
    encodedEntries[1073] = decodeString(3752, 7130);
    encodedEntries[1074] = decodeString(3755, -5950);
    encodedEntries[1075] = decodeString(3754, 18716);
    encodedEntries[1076] = decodeString(3757, -30355);
    encodedEntries[1077] = decodeString(3756, -22731);
    encodedEntries[1078] = decodeString(3759, -6182);
    encodedEntries[1079] = decodeString(3758, 13557);
    encodedEntries[1080] = decodeString(3745, -32099);
    encodedEntries[1081] = decodeString(3744, -19609);
    encodedEntries[1082] = decodeString(3747, -13207);
    encodedEntries[1083] = decodeString(3746, 13583);
    encodedEntries[1084] = decodeString(3749, 30722);
    encodedEntries[1085] = decodeString(3748, -5467);
    encodedEntries[1086] = decodeString(3751, 16875);
    encodedEntries[1087] = decodeString(3750, -8274);
    encodedEntries[1088] = decodeString(3801, -21269);
    encodedEntries[1089] = decodeString(3800, 1619);
    encodedEntries[1090] = decodeString(3803, 17723);
    encodedEntries[1091] = decodeString(3802, -9273);
    encodedEntries[1092] = decodeString(3805, -23133);
    encodedEntries[1093] = decodeString(3804, -11536);
    encodedEntries[1094] = decodeString(3807, 11152);
    encodedEntries[1095] = decodeString(3806, -15614);
    encodedEntries[1096] = decodeString(3793, 7647);
    encodedEntries[1097] = decodeString(3792, 11836);
    encodedEntries[1098] = decodeString(3795, -15890);
    encodedEntries[1099] = decodeString(3794, -3338);
    encodedEntries[1100] = decodeString(3797, 31851);
    encodedEntries[1101] = decodeString(3796, 14544);
    encodedEntries[1102] = decodeString(3799, 4357);
    encodedEntries[1103] = decodeString(3798, 4419);
    encodedEntries[1104] = decodeString(3785, -6914);
    encodedEntries[1105] = decodeString(3784, -1365);
    encodedEntries[1106] = decodeString(3787, -6351);
    encodedEntries[1107] = decodeString(3786, -23999);
    encodedEntries[1108] = decodeString(3789, 5746);
    encodedEntries[1109] = decodeString(3788, -1286);
    encodedEntries[1110] = decodeString(3791, 1755);
    encodedEntries[1111] = decodeString(3790, -10085);
    encodedEntries[1112] = decodeString(3777, -20916);
    encodedEntries[1113] = decodeString(3776, 28679);
    encodedEntries[1114] = decodeString(3779, 22344);
    encodedEntries[1115] = decodeString(3778, -4759);
    encodedEntries[1116] = decodeString(3781, -22264);
    encodedEntries[1117] = decodeString(3780, 18848);
    encodedEntries[1118] = decodeString(3783, -4799);
    encodedEntries[1119] = decodeString(3782, 31263);
    encodedEntries[1120] = decodeString(3833, 22992);
    encodedEntries[1121] = decodeString(3832, -4426);
    encodedEntries[1122] = decodeString(3835, -9466);
    encodedEntries[1123] = decodeString(3834, 4631);
    encodedEntries[1124] = decodeString(3837, 8913);
    encodedEntries[1125] = decodeString(3836, 8032);
    encodedEntries[1126] = decodeString(3839, -23130);
    encodedEntries[1127] = decodeString(3838, 20790);
    encodedEntries[1128] = decodeString(3825, -28018);
    encodedEntries[1129] = decodeString(3824, -4832);
    encodedEntries[1130] = decodeString(3827, 12616);
    encodedEntries[1131] = decodeString(3826, 118);
    encodedEntries[1132] = decodeString(3829, -16709);
    encodedEntries[1133] = decodeString(3828, 20539);
    encodedEntries[1134] = decodeString(3831, 15118);
    encodedEntries[1135] = decodeString(3830, 3909);
    encodedEntries[1136] = decodeString(3817, -11160);
    encodedEntries[1137] = decodeString(3816, 17693);
    encodedEntries[1138] = decodeString(3819, 3953);
    encodedEntries[1139] = decodeString(3818, -31183);
    encodedEntries[1140] = decodeString(3821, -24332);
    encodedEntries[1141] = decodeString(3820, 22794);
    encodedEntries[1142] = decodeString(3823, 11127);
    encodedEntries[1143] = decodeString(3822, -12035);
    encodedEntries[1144] = decodeString(3809, 18314);
    encodedEntries[1145] = decodeString(3808, 404);
    encodedEntries[1146] = decodeString(3811, 277);
    encodedEntries[1147] = decodeString(3810, -1415);
    encodedEntries[1148] = decodeString(3813, 20126);
    encodedEntries[1149] = decodeString(3812, 29174);
    encodedEntries[1150] = decodeString(3815, 27975);
    encodedEntries[1151] = decodeString(3814, 21346);
    // Slot 1152 adds bit 7 to 1024, so the first argument is 3737 - 128 = 3609. Slots 1152 to 1279
    // use 3584 to 3711.
    encodedEntries[1152] = decodeString(3609, -8801);
    encodedEntries[1153] = decodeString(3608, -6610);
    encodedEntries[1154] = decodeString(3611, 18480);
    encodedEntries[1155] = decodeString(3610, -7004);
    encodedEntries[1156] = decodeString(3613, 30483);
    encodedEntries[1157] = decodeString(3612, 31996);
    encodedEntries[1158] = decodeString(3615, -22386);
    encodedEntries[1159] = decodeString(3614, -21229);
    encodedEntries[1160] = decodeString(3601, 10655);
    encodedEntries[1161] = decodeString(3600, 544);
    encodedEntries[1162] = decodeString(3603, 24587);
    encodedEntries[1163] = decodeString(3602, 8380);
    encodedEntries[1164] = decodeString(3605, 11430);
    encodedEntries[1165] = decodeString(3604, 17386);
    encodedEntries[1166] = decodeString(3607, 13328);
    encodedEntries[1167] = decodeString(3606, 1);
    encodedEntries[1168] = decodeString(3593, -15388);
    encodedEntries[1169] = decodeString(3592, -32533);
    encodedEntries[1170] = decodeString(3595, 5841);
    encodedEntries[1171] = decodeString(3594, -27352);
    encodedEntries[1172] = decodeString(3597, 3226);
    encodedEntries[1173] = decodeString(3596, -14579);
    encodedEntries[1174] = decodeString(3599, 15280);
    encodedEntries[1175] = decodeString(3598, -12908);
    encodedEntries[1176] = decodeString(3585, -21954);
    encodedEntries[1177] = decodeString(3584, 3374);
    encodedEntries[1178] = decodeString(3587, -7144);
    encodedEntries[1179] = decodeString(3586, 6864);
    encodedEntries[1180] = decodeString(3589, 7197);
    // Third use of second argument -18551, after slots 35 and 141. The first argument 1181 XOR
    // 2713 = 3588 keeps this call distinct.
    encodedEntries[1181] = decodeString(3588, -18551);
    encodedEntries[1182] = decodeString(3591, -18079);
    encodedEntries[1183] = decodeString(3590, -3404);
    encodedEntries[1184] = decodeString(3641, 59);
    encodedEntries[1185] = decodeString(3640, 10116);
    encodedEntries[1186] = decodeString(3643, 21322);
    encodedEntries[1187] = decodeString(3642, -4520);
    encodedEntries[1188] = decodeString(3645, 29562);
    encodedEntries[1189] = decodeString(3644, 17942);
    encodedEntries[1190] = decodeString(3647, -16307);
    encodedEntries[1191] = decodeString(3646, 24139);
    encodedEntries[1192] = decodeString(3633, -5672);
    encodedEntries[1193] = decodeString(3632, -13145);
    encodedEntries[1194] = decodeString(3635, 3850);
    encodedEntries[1195] = decodeString(3634, -9943);
    encodedEntries[1196] = decodeString(3637, 8967);
    encodedEntries[1197] = decodeString(3636, 8157);
    encodedEntries[1198] = decodeString(3639, 26338);
    encodedEntries[1199] = decodeString(3638, 4142);
    encodedEntries[1200] = decodeString(3625, 16864);
    encodedEntries[1201] = decodeString(3624, 14636);
    encodedEntries[1202] = decodeString(3627, 31896);
    encodedEntries[1203] = decodeString(3626, -15255);
    encodedEntries[1204] = decodeString(3629, -12740);
    encodedEntries[1205] = decodeString(3628, 6761);
    encodedEntries[1206] = decodeString(3631, 23348);
    encodedEntries[1207] = decodeString(3630, 2477);
    encodedEntries[1208] = decodeString(3617, 14269);
    encodedEntries[1209] = decodeString(3616, -24203);
    encodedEntries[1210] = decodeString(3619, 21565);
    encodedEntries[1211] = decodeString(3618, 14556);
    encodedEntries[1212] = decodeString(3621, 28854);
    encodedEntries[1213] = decodeString(3620, -216);
    encodedEntries[1214] = decodeString(3623, 22548);
    encodedEntries[1215] = decodeString(3622, 16934);
    encodedEntries[1216] = decodeString(3673, -24574);
    encodedEntries[1217] = decodeString(3672, -11883);
    encodedEntries[1218] = decodeString(3675, -9372);
    encodedEntries[1219] = decodeString(3674, 19600);
    encodedEntries[1220] = decodeString(3677, -2384);
    encodedEntries[1221] = decodeString(3676, -1219);
    encodedEntries[1222] = decodeString(3679, 25167);
    encodedEntries[1223] = decodeString(3678, -31215);
    encodedEntries[1224] = decodeString(3665, -30002);
    encodedEntries[1225] = decodeString(3664, 32398);
    encodedEntries[1226] = decodeString(3667, 12426);
    encodedEntries[1227] = decodeString(3666, -3086);
    encodedEntries[1228] = decodeString(3669, 15793);
    encodedEntries[1229] = decodeString(3668, 25767);
    encodedEntries[1230] = decodeString(3671, 32230);
    encodedEntries[1231] = decodeString(3670, -9842);
    encodedEntries[1232] = decodeString(3657, -10373);
    encodedEntries[1233] = decodeString(3656, 9317);
    encodedEntries[1234] = decodeString(3659, 10589);
    // Slot 1235 holds float.class. It is the highest index that receives a Class and the highest
    // index written in names. Short and double get no slot anywhere in this method.
    encodedEntries[1235] = Float.TYPE;
    // The first argument is 1235 XOR 2713 = 3658. In binary that is bits 10, 7, 6, 4, 1 and 0 of
    // the index flipped against 2713.
    names[1235] = decodeString(3658, -30921);
    encodedEntries[1236] = decodeString(3661, -28522);
    encodedEntries[1237] = decodeString(3660, 25153);
    encodedEntries[1238] = decodeString(3663, 24629);
    encodedEntries[1239] = decodeString(3662, 28405);
    encodedEntries[1240] = decodeString(3649, -12544);
    encodedEntries[1241] = decodeString(3648, -29414);
    encodedEntries[1242] = decodeString(3651, 29851);
    encodedEntries[1243] = decodeString(3650, -9377);
    encodedEntries[1244] = decodeString(3653, 11677);
    encodedEntries[1245] = decodeString(3652, -22711);
    encodedEntries[1246] = decodeString(3655, -26921);
    encodedEntries[1247] = decodeString(3654, -19876);
    encodedEntries[1248] = decodeString(3705, -25958);
    encodedEntries[1249] = decodeString(3704, -12364);
    encodedEntries[1250] = decodeString(3707, 21202);
    encodedEntries[1251] = decodeString(3706, -18024);
    encodedEntries[1252] = decodeString(3709, -8589);
    encodedEntries[1253] = decodeString(3708, 10047);
    encodedEntries[1254] = decodeString(3711, -24838);
    encodedEntries[1255] = decodeString(3710, -29280);
    encodedEntries[1256] = decodeString(3697, 26127);
    encodedEntries[1257] = decodeString(3696, -7794);
    encodedEntries[1258] = decodeString(3699, -26497);
    encodedEntries[1259] = decodeString(3698, -24364);
    encodedEntries[1260] = decodeString(3701, 24904);
    encodedEntries[1261] = decodeString(3700, -5445);
    encodedEntries[1262] = decodeString(3703, -31180);
    encodedEntries[1263] = decodeString(3702, -7782);
    encodedEntries[1264] = decodeString(3689, 12063);
    encodedEntries[1265] = decodeString(3688, -27640);
    encodedEntries[1266] = decodeString(3691, 18096);
    encodedEntries[1267] = decodeString(3690, 19224);
    encodedEntries[1268] = decodeString(3693, -15372);
    encodedEntries[1269] = decodeString(3692, -15631);
    encodedEntries[1270] = decodeString(3695, 23382);
    encodedEntries[1271] = decodeString(3694, 21676);
    encodedEntries[1272] = decodeString(3681, 13997);
    encodedEntries[1273] = decodeString(3680, 15873);
    encodedEntries[1274] = decodeString(3683, -22269);
    encodedEntries[1275] = decodeString(3682, -18929);
    encodedEntries[1276] = decodeString(3685, -20657);
    encodedEntries[1277] = decodeString(3684, 4223);
    encodedEntries[1278] = decodeString(3687, -7906);
    encodedEntries[1279] = decodeString(3686, 10037);
    // Slot 1280 sets bits 10 and 8, both clear in 2713, so the first argument is 2713 + 1024 + 256
    // = 3993. Slots 1280 to 1407 use 3968 to 4095, which is the top of the range.
    encodedEntries[1280] = decodeString(3993, 14949);
    encodedEntries[1281] = decodeString(3992, -32558);
    encodedEntries[1282] = decodeString(3995, -18318);
    encodedEntries[1283] = decodeString(3994, 12930);
    encodedEntries[1284] = decodeString(3997, -25915);
    encodedEntries[1285] = decodeString(3996, 18992);
    encodedEntries[1286] = decodeString(3999, 385);
    encodedEntries[1287] = decodeString(3998, -7690);
    encodedEntries[1288] = decodeString(3985, 29786);
    encodedEntries[1289] = decodeString(3984, -22432);
    encodedEntries[1290] = decodeString(3987, -25169);
    encodedEntries[1291] = decodeString(3986, 2358);
    encodedEntries[1292] = decodeString(3989, -17129);
    encodedEntries[1293] = decodeString(3988, -10053);
    encodedEntries[1294] = decodeString(3991, 4094);
    encodedEntries[1295] = decodeString(3990, -25423);
    encodedEntries[1296] = decodeString(3977, -28549);
    encodedEntries[1297] = decodeString(3976, -6956);
    encodedEntries[1298] = decodeString(3979, 4779);
    encodedEntries[1299] = decodeString(3978, -31821);
    encodedEntries[1300] = decodeString(3981, 20204);
    encodedEntries[1301] = decodeString(3980, -8685);
    encodedEntries[1302] = decodeString(3983, 5771);
    encodedEntries[1303] = decodeString(3982, -18634);
    encodedEntries[1304] = decodeString(3969, 17936);
    encodedEntries[1305] = decodeString(3968, -14724);
    encodedEntries[1306] = decodeString(3971, -10450);
    encodedEntries[1307] = decodeString(3970, -15430);
    encodedEntries[1308] = decodeString(3973, 4919);
    encodedEntries[1309] = decodeString(3972, -12679);
    encodedEntries[1310] = decodeString(3975, -9721);
    encodedEntries[1311] = decodeString(3974, 21451);
    encodedEntries[1312] = decodeString(4025, -28473);
    encodedEntries[1313] = decodeString(4024, 23451);
    encodedEntries[1314] = decodeString(4027, -25122);
    encodedEntries[1315] = decodeString(4026, -18350);
    encodedEntries[1316] = decodeString(4029, -25102);
    encodedEntries[1317] = decodeString(4028, -32466);
    encodedEntries[1318] = decodeString(4031, 20340);
    encodedEntries[1319] = decodeString(4030, -8294);
    encodedEntries[1320] = decodeString(4017, -11440);
    encodedEntries[1321] = decodeString(4016, 2827);
    encodedEntries[1322] = decodeString(4019, 28044);
    encodedEntries[1323] = decodeString(4018, 20652);
    encodedEntries[1324] = decodeString(4021, -23613);
    encodedEntries[1325] = decodeString(4020, -19482);
    encodedEntries[1326] = decodeString(4023, 21449);
    encodedEntries[1327] = decodeString(4022, 4587);
    encodedEntries[1328] = decodeString(4009, 28029);
    encodedEntries[1329] = decodeString(4008, 86);
    encodedEntries[1330] = decodeString(4011, 5876);
    encodedEntries[1331] = decodeString(4010, -31887);
    encodedEntries[1332] = decodeString(4013, 17209);
    encodedEntries[1333] = decodeString(4012, 28341);
    encodedEntries[1334] = decodeString(4015, 2678);
    encodedEntries[1335] = decodeString(4014, 31714);
    encodedEntries[1336] = decodeString(4001, -1590);
    encodedEntries[1337] = decodeString(4000, 12520);
    encodedEntries[1338] = decodeString(4003, 8331);
    encodedEntries[1339] = decodeString(4002, -30560);
    encodedEntries[1340] = decodeString(4005, 30779);
    encodedEntries[1341] = decodeString(4004, 19343);
    encodedEntries[1342] = decodeString(4007, -3416);
    encodedEntries[1343] = decodeString(4006, -18133);
    encodedEntries[1344] = decodeString(4057, -22708);
    encodedEntries[1345] = decodeString(4056, -26209);
    encodedEntries[1346] = decodeString(4059, -27838);
    encodedEntries[1347] = decodeString(4058, -25734);
    encodedEntries[1348] = decodeString(4061, -22415);
    encodedEntries[1349] = decodeString(4060, 1022);
    encodedEntries[1350] = decodeString(4063, -16150);
    encodedEntries[1351] = decodeString(4062, -18305);
    encodedEntries[1352] = decodeString(4049, -15697);
    encodedEntries[1353] = decodeString(4048, 11533);
    encodedEntries[1354] = decodeString(4051, 12761);
    encodedEntries[1355] = decodeString(4050, -32639);
    encodedEntries[1356] = decodeString(4053, -31988);
    encodedEntries[1357] = decodeString(4052, -9234);
    encodedEntries[1358] = decodeString(4055, 13461);
    encodedEntries[1359] = decodeString(4054, -29956);
    encodedEntries[1360] = decodeString(4041, -4521);
    encodedEntries[1361] = decodeString(4040, -18613);
    encodedEntries[1362] = decodeString(4043, 27839);
    encodedEntries[1363] = decodeString(4042, 28227);
    encodedEntries[1364] = decodeString(4045, -12374);
    encodedEntries[1365] = decodeString(4044, -26547);
    encodedEntries[1366] = decodeString(4047, -16847);
    encodedEntries[1367] = decodeString(4046, 21817);
    encodedEntries[1368] = decodeString(4033, -25403);
    encodedEntries[1369] = decodeString(4032, 6257);
    encodedEntries[1370] = decodeString(4035, 6007);
    encodedEntries[1371] = decodeString(4034, 18858);
    encodedEntries[1372] = decodeString(4037, -12572);
    encodedEntries[1373] = decodeString(4036, 27704);
    encodedEntries[1374] = decodeString(4039, 19591);
    encodedEntries[1375] = decodeString(4038, -29998);
    encodedEntries[1376] = decodeString(4089, 3632);
    encodedEntries[1377] = decodeString(4088, -29917);
    encodedEntries[1378] = decodeString(4091, 16790);
    encodedEntries[1379] = decodeString(4090, 15869);
    encodedEntries[1380] = decodeString(4093, -15256);
    encodedEntries[1381] = decodeString(4092, -7703);
    encodedEntries[1382] = decodeString(4095, -22765);
    encodedEntries[1383] = decodeString(4094, -28157);
    encodedEntries[1384] = decodeString(4081, -1835);
    encodedEntries[1385] = decodeString(4080, 21837);
    encodedEntries[1386] = decodeString(4083, 16995);
    encodedEntries[1387] = decodeString(4082, 32553);
    encodedEntries[1388] = decodeString(4085, 1235);
    encodedEntries[1389] = decodeString(4084, 14855);
    encodedEntries[1390] = decodeString(4087, 18192);
    encodedEntries[1391] = decodeString(4086, 22806);
    encodedEntries[1392] = decodeString(4073, 17729);
    encodedEntries[1393] = decodeString(4072, -13416);
    encodedEntries[1394] = decodeString(4075, -39);
    encodedEntries[1395] = decodeString(4074, -471);
    encodedEntries[1396] = decodeString(4077, -27484);
    encodedEntries[1397] = decodeString(4076, -29716);
    encodedEntries[1398] = decodeString(4079, -23674);
    encodedEntries[1399] = decodeString(4078, 9142);
    encodedEntries[1400] = decodeString(4065, -20025);
    encodedEntries[1401] = decodeString(4064, 15599);
    encodedEntries[1402] = decodeString(4067, 22229);
    encodedEntries[1403] = decodeString(4066, 10652);
    encodedEntries[1404] = decodeString(4069, 12820);
    encodedEntries[1405] = decodeString(4068, 21939);
    encodedEntries[1406] = decodeString(4071, -32241);
    encodedEntries[1407] = decodeString(4070, -13165);
    // Slot 1408 adds bit 7 to 1280, so the first argument is 3993 - 128 = 3865. Slots 1408 to 1535
    // use 3840 to 3967.
    encodedEntries[1408] = decodeString(3865, 13479);
    encodedEntries[1409] = decodeString(3864, 30338);
    encodedEntries[1410] = decodeString(3867, -32233);
    encodedEntries[1411] = decodeString(3866, 9163);
    encodedEntries[1412] = decodeString(3869, 24946);
    encodedEntries[1413] = decodeString(3868, 28222);
    encodedEntries[1414] = decodeString(3871, -2931);
    encodedEntries[1415] = decodeString(3870, -15838);
    encodedEntries[1416] = decodeString(3857, 8309);
    encodedEntries[1417] = decodeString(3856, 5374);
    encodedEntries[1418] = decodeString(3859, -8633);
    encodedEntries[1419] = decodeString(3858, -9049);
    encodedEntries[1420] = decodeString(3861, -28318);
    encodedEntries[1421] = decodeString(3860, 20566);
    encodedEntries[1422] = decodeString(3863, -27786);
    encodedEntries[1423] = decodeString(3862, 595);
    encodedEntries[1424] = decodeString(3849, 9840);
    encodedEntries[1425] = decodeString(3848, -32032);
    encodedEntries[1426] = decodeString(3851, -10309);
    encodedEntries[1427] = decodeString(3850, 9907);
    encodedEntries[1428] = decodeString(3853, 21724);
    encodedEntries[1429] = decodeString(3852, 4217);
    encodedEntries[1430] = decodeString(3855, 31676);
    encodedEntries[1431] = decodeString(3854, 15767);
    encodedEntries[1432] = decodeString(3841, -27450);
    encodedEntries[1433] = decodeString(3840, 18413);
    encodedEntries[1434] = decodeString(3843, 18914);
    encodedEntries[1435] = decodeString(3842, -8751);
    encodedEntries[1436] = decodeString(3845, -17893);
    encodedEntries[1437] = decodeString(3844, -395);
    encodedEntries[1438] = decodeString(3847, -18102);
    encodedEntries[1439] = decodeString(3846, 5091);
    encodedEntries[1440] = decodeString(3897, -17880);
    encodedEntries[1441] = decodeString(3896, 5152);
    encodedEntries[1442] = decodeString(3899, -29011);
    encodedEntries[1443] = decodeString(3898, -30826);
    encodedEntries[1444] = decodeString(3901, -12902);
    encodedEntries[1445] = decodeString(3900, 1080);
    encodedEntries[1446] = decodeString(3903, -20774);
    encodedEntries[1447] = decodeString(3902, -11675);
    encodedEntries[1448] = decodeString(3889, 11041);
    encodedEntries[1449] = decodeString(3888, -12826);
    encodedEntries[1450] = decodeString(3891, -5586);
    encodedEntries[1451] = decodeString(3890, -29225);
    encodedEntries[1452] = decodeString(3893, 1799);
    encodedEntries[1453] = decodeString(3892, -31599);
    encodedEntries[1454] = decodeString(3895, 21110);
    encodedEntries[1455] = decodeString(3894, 4010);
    encodedEntries[1456] = decodeString(3881, -11370);
    encodedEntries[1457] = decodeString(3880, 23609);
    encodedEntries[1458] = decodeString(3883, -26428);
    encodedEntries[1459] = decodeString(3882, 3249);
    encodedEntries[1460] = decodeString(3885, 32502);
    encodedEntries[1461] = decodeString(3884, 29480);
    encodedEntries[1462] = decodeString(3887, 24332);
    encodedEntries[1463] = decodeString(3886, -5197);
    encodedEntries[1464] = decodeString(3873, 32684);
    encodedEntries[1465] = decodeString(3872, -19526);
    encodedEntries[1466] = decodeString(3875, 20051);
    encodedEntries[1467] = decodeString(3874, 20211);
    encodedEntries[1468] = decodeString(3877, -9089);
    encodedEntries[1469] = decodeString(3876, 32083);
    encodedEntries[1470] = decodeString(3879, -22653);
    encodedEntries[1471] = decodeString(3878, 22395);
    encodedEntries[1472] = decodeString(3929, -20063);
    encodedEntries[1473] = decodeString(3928, 2401);
    encodedEntries[1474] = decodeString(3931, 23182);
    encodedEntries[1475] = decodeString(3930, 3292);
    encodedEntries[1476] = decodeString(3933, -31926);
    encodedEntries[1477] = decodeString(3932, 11835);
    encodedEntries[1478] = decodeString(3935, 14451);
    encodedEntries[1479] = decodeString(3934, 27566);
    encodedEntries[1480] = decodeString(3921, -11781);
    encodedEntries[1481] = decodeString(3920, -25086);
    encodedEntries[1482] = decodeString(3923, -16479);
    encodedEntries[1483] = decodeString(3922, 19272);
    encodedEntries[1484] = decodeString(3925, -1769);
    encodedEntries[1485] = decodeString(3924, -30774);
    encodedEntries[1486] = decodeString(3927, 12444);
    encodedEntries[1487] = decodeString(3926, 12349);
    encodedEntries[1488] = decodeString(3913, -32599);
    encodedEntries[1489] = decodeString(3912, -4600);
    encodedEntries[1490] = decodeString(3915, 6309);
    encodedEntries[1491] = decodeString(3914, -23368);
    encodedEntries[1492] = decodeString(3917, -2209);
    encodedEntries[1493] = decodeString(3916, 10441);
    encodedEntries[1494] = decodeString(3919, 27299);
    encodedEntries[1495] = decodeString(3918, 16843);
    encodedEntries[1496] = decodeString(3905, -21208);
    encodedEntries[1497] = decodeString(3904, -24434);
    encodedEntries[1498] = decodeString(3907, 8907);
    encodedEntries[1499] = decodeString(3906, -11724);
    encodedEntries[1500] = decodeString(3909, -14685);
    encodedEntries[1501] = decodeString(3908, -24588);
    encodedEntries[1502] = decodeString(3911, -23553);
    encodedEntries[1503] = decodeString(3910, 14900);
    encodedEntries[1504] = decodeString(3961, -13670);
    encodedEntries[1505] = decodeString(3960, 17546);
    encodedEntries[1506] = decodeString(3963, 7436);
    encodedEntries[1507] = decodeString(3962, 27872);
    encodedEntries[1508] = decodeString(3965, 3260);
    encodedEntries[1509] = decodeString(3964, -15585);
    encodedEntries[1510] = decodeString(3967, 24270);
    encodedEntries[1511] = decodeString(3966, 19507);
    encodedEntries[1512] = decodeString(3953, -10190);
    encodedEntries[1513] = decodeString(3952, -25725);
    encodedEntries[1514] = decodeString(3955, -415);
    encodedEntries[1515] = decodeString(3954, 28604);
    encodedEntries[1516] = decodeString(3957, 6460);
    encodedEntries[1517] = decodeString(3956, -5796);
    encodedEntries[1518] = decodeString(3959, 10062);
    encodedEntries[1519] = decodeString(3958, 22441);
    encodedEntries[1520] = decodeString(3945, 14685);
    encodedEntries[1521] = decodeString(3944, 12);
    encodedEntries[1522] = decodeString(3947, -30656);
    encodedEntries[1523] = decodeString(3946, 30612);
    encodedEntries[1524] = decodeString(3949, 3427);
    encodedEntries[1525] = decodeString(3948, -113);
    encodedEntries[1526] = decodeString(3951, 25271);
    encodedEntries[1527] = decodeString(3950, -11616);
    encodedEntries[1528] = decodeString(3937, 28792);
    encodedEntries[1529] = decodeString(3936, 233);
    encodedEntries[1530] = decodeString(3939, 30845);
    encodedEntries[1531] = decodeString(3938, 3402);
    encodedEntries[1532] = decodeString(3941, 14836);
    encodedEntries[1533] = decodeString(3940, -13162);
    encodedEntries[1534] = decodeString(3943, 26216);
    encodedEntries[1535] = decodeString(3942, 21259);
    // Slot 1536 sets bits 10 and 9, so the first argument is 2713 + 1024 - 512 = 3225. Slots 1536
    // to 1663 use 3200 to 3327.
    encodedEntries[1536] = decodeString(3225, -31398);
    encodedEntries[1537] = decodeString(3224, 11623);
    encodedEntries[1538] = decodeString(3227, 8360);
    encodedEntries[1539] = decodeString(3226, -9384);
    encodedEntries[1540] = decodeString(3229, -19900);
    encodedEntries[1541] = decodeString(3228, -15852);
    encodedEntries[1542] = decodeString(3231, 19243);
    encodedEntries[1543] = decodeString(3230, -2559);
    encodedEntries[1544] = decodeString(3217, -21039);
    encodedEntries[1545] = decodeString(3216, 18172);
    encodedEntries[1546] = decodeString(3219, 7290);
    encodedEntries[1547] = decodeString(3218, 1467);
    encodedEntries[1548] = decodeString(3221, 8240);
    encodedEntries[1549] = decodeString(3220, 8538);
    encodedEntries[1550] = decodeString(3223, -11198);
    encodedEntries[1551] = decodeString(3222, 14505);
    encodedEntries[1552] = decodeString(3209, -28374);
    encodedEntries[1553] = decodeString(3208, 14620);
    encodedEntries[1554] = decodeString(3211, 22868);
    encodedEntries[1555] = decodeString(3210, -28381);
    encodedEntries[1556] = decodeString(3213, -31420);
    encodedEntries[1557] = decodeString(3212, -18877);
    encodedEntries[1558] = decodeString(3215, 20101);
    encodedEntries[1559] = decodeString(3214, 5589);
    encodedEntries[1560] = decodeString(3201, -20061);
    encodedEntries[1561] = decodeString(3200, 25245);
    encodedEntries[1562] = decodeString(3203, 3129);
    encodedEntries[1563] = decodeString(3202, -29171);
    encodedEntries[1564] = decodeString(3205, 26667);
    encodedEntries[1565] = decodeString(3204, 18988);
    encodedEntries[1566] = decodeString(3207, 5494);
    encodedEntries[1567] = decodeString(3206, -3966);
    encodedEntries[1568] = decodeString(3257, 18671);
    encodedEntries[1569] = decodeString(3256, -32091);
    encodedEntries[1570] = decodeString(3259, 29195);
    encodedEntries[1571] = decodeString(3258, -26806);
    encodedEntries[1572] = decodeString(3261, 27341);
    encodedEntries[1573] = decodeString(3260, -4245);
    encodedEntries[1574] = decodeString(3263, 15667);
    encodedEntries[1575] = decodeString(3262, -14319);
    encodedEntries[1576] = decodeString(3249, -1651);
    encodedEntries[1577] = decodeString(3248, 12224);
    encodedEntries[1578] = decodeString(3251, 2162);
    encodedEntries[1579] = decodeString(3250, -1461);
    encodedEntries[1580] = decodeString(3253, -16006);
    encodedEntries[1581] = decodeString(3252, 18319);
    encodedEntries[1582] = decodeString(3255, -19221);
    encodedEntries[1583] = decodeString(3254, 26729);
    encodedEntries[1584] = decodeString(3241, -8428);
    encodedEntries[1585] = decodeString(3240, 23116);
    encodedEntries[1586] = decodeString(3243, -2045);
    encodedEntries[1587] = decodeString(3242, 27382);
    encodedEntries[1588] = decodeString(3245, 32053);
    encodedEntries[1589] = decodeString(3244, 3832);
    encodedEntries[1590] = decodeString(3247, 27557);
    encodedEntries[1591] = decodeString(3246, 9740);
    encodedEntries[1592] = decodeString(3233, 5198);
    encodedEntries[1593] = decodeString(3232, 8251);
    encodedEntries[1594] = decodeString(3235, -31399);
    encodedEntries[1595] = decodeString(3234, -29111);
    encodedEntries[1596] = decodeString(3237, -8332);
    encodedEntries[1597] = decodeString(3236, -6171);
    encodedEntries[1598] = decodeString(3239, -11224);
    encodedEntries[1599] = decodeString(3238, 26548);
    encodedEntries[1600] = decodeString(3289, -30631);
    encodedEntries[1601] = decodeString(3288, 15932);
    encodedEntries[1602] = decodeString(3291, -4009);
    encodedEntries[1603] = decodeString(3290, 29675);
    encodedEntries[1604] = decodeString(3293, -9866);
    encodedEntries[1605] = decodeString(3292, -13920);
    encodedEntries[1606] = decodeString(3295, -7621);
    encodedEntries[1607] = decodeString(3294, -719);
    encodedEntries[1608] = decodeString(3281, 31431);
    encodedEntries[1609] = decodeString(3280, 27937);
    encodedEntries[1610] = decodeString(3283, 14548);
    encodedEntries[1611] = decodeString(3282, -29444);
    encodedEntries[1612] = decodeString(3285, -29647);
    encodedEntries[1613] = decodeString(3284, 32098);
    encodedEntries[1614] = decodeString(3287, -10685);
    encodedEntries[1615] = decodeString(3286, -11735);
    encodedEntries[1616] = decodeString(3273, -29600);
    encodedEntries[1617] = decodeString(3272, -8298);
    encodedEntries[1618] = decodeString(3275, -3652);
    encodedEntries[1619] = decodeString(3274, 29101);
    encodedEntries[1620] = decodeString(3277, -23382);
    encodedEntries[1621] = decodeString(3276, 4332);
    encodedEntries[1622] = decodeString(3279, 16522);
    encodedEntries[1623] = decodeString(3278, -13474);
    encodedEntries[1624] = decodeString(3265, 26596);
    encodedEntries[1625] = decodeString(3264, 24401);
    encodedEntries[1626] = decodeString(3267, -31014);
    encodedEntries[1627] = decodeString(3266, -8774);
    encodedEntries[1628] = decodeString(3269, 5991);
    encodedEntries[1629] = decodeString(3268, 9782);
    encodedEntries[1630] = decodeString(3271, 32545);
    encodedEntries[1631] = decodeString(3270, -22913);
    encodedEntries[1632] = decodeString(3321, 25864);
    encodedEntries[1633] = decodeString(3320, 27061);
    encodedEntries[1634] = decodeString(3323, -31069);
    encodedEntries[1635] = decodeString(3322, -26723);
    encodedEntries[1636] = decodeString(3325, 23598);
    encodedEntries[1637] = decodeString(3324, 14383);
    encodedEntries[1638] = decodeString(3327, 24878);
    encodedEntries[1639] = decodeString(3326, 2378);
    encodedEntries[1640] = decodeString(3313, -14184);
    encodedEntries[1641] = decodeString(3312, 27372);
    encodedEntries[1642] = decodeString(3315, 22883);
    encodedEntries[1643] = decodeString(3314, 6194);
    encodedEntries[1644] = decodeString(3317, 15390);
    encodedEntries[1645] = decodeString(3316, -24631);
    encodedEntries[1646] = decodeString(3319, -6135);
    encodedEntries[1647] = decodeString(3318, 25104);
    encodedEntries[1648] = decodeString(3305, 4623);
    encodedEntries[1649] = decodeString(3304, -13146);
    encodedEntries[1650] = decodeString(3307, -1792);
    encodedEntries[1651] = decodeString(3306, -25505);
    encodedEntries[1652] = decodeString(3309, 4410);
    encodedEntries[1653] = decodeString(3308, -4863);
    encodedEntries[1654] = decodeString(3311, -966);
    encodedEntries[1655] = decodeString(3310, 20911);
    encodedEntries[1656] = decodeString(3297, 8131);
    encodedEntries[1657] = decodeString(3296, -15276);
    encodedEntries[1658] = decodeString(3299, -9858);
    encodedEntries[1659] = decodeString(3298, 25489);
    encodedEntries[1660] = decodeString(3301, 742);
    encodedEntries[1661] = decodeString(3300, -25835);
    encodedEntries[1662] = decodeString(3303, 16618);
    encodedEntries[1663] = decodeString(3302, 13368);
    // Slot 1664 adds bit 7, so the first argument is 3225 - 128 = 3097. Slots 1664 to 1791 use
    // 3072 to 3199.
    encodedEntries[1664] = decodeString(3097, -4830);
    encodedEntries[1665] = decodeString(3096, -30948);
    encodedEntries[1666] = decodeString(3099, -4598);
    encodedEntries[1667] = decodeString(3098, 26423);
    encodedEntries[1668] = decodeString(3101, -27954);
    encodedEntries[1669] = decodeString(3100, 6702);
    encodedEntries[1670] = decodeString(3103, 19558);
    encodedEntries[1671] = decodeString(3102, 21519);
    encodedEntries[1672] = decodeString(3089, 8640);
    encodedEntries[1673] = decodeString(3088, -181);
    encodedEntries[1674] = decodeString(3091, -12755);
    encodedEntries[1675] = decodeString(3090, -30421);
    encodedEntries[1676] = decodeString(3093, -5185);
    encodedEntries[1677] = decodeString(3092, -1427);
    encodedEntries[1678] = decodeString(3095, -19880);
    encodedEntries[1679] = decodeString(3094, -27160);
    encodedEntries[1680] = decodeString(3081, -15332);
    encodedEntries[1681] = decodeString(3080, 25730);
    encodedEntries[1682] = decodeString(3083, -13554);
    encodedEntries[1683] = decodeString(3082, -9010);
    encodedEntries[1684] = decodeString(3085, -21460);
    encodedEntries[1685] = decodeString(3084, -18149);
    encodedEntries[1686] = decodeString(3087, -8151);
    encodedEntries[1687] = decodeString(3086, -6556);
    encodedEntries[1688] = decodeString(3073, -13725);
    encodedEntries[1689] = decodeString(3072, -26097);
    encodedEntries[1690] = decodeString(3075, 25825);
    encodedEntries[1691] = decodeString(3074, 18099);
    encodedEntries[1692] = decodeString(3077, 26826);
    encodedEntries[1693] = decodeString(3076, -3367);
    encodedEntries[1694] = decodeString(3079, -16448);
    encodedEntries[1695] = decodeString(3078, 8268);
    encodedEntries[1696] = decodeString(3129, -10192);
    encodedEntries[1697] = decodeString(3128, 26949);
    encodedEntries[1698] = decodeString(3131, -27696);
    encodedEntries[1699] = decodeString(3130, 11236);
    encodedEntries[1700] = decodeString(3133, 3430);
    encodedEntries[1701] = decodeString(3132, 31665);
    encodedEntries[1702] = decodeString(3135, -12090);
    encodedEntries[1703] = decodeString(3134, 13272);
    encodedEntries[1704] = decodeString(3121, -32259);
    encodedEntries[1705] = decodeString(3120, 21085);
    encodedEntries[1706] = decodeString(3123, -7378);
    encodedEntries[1707] = decodeString(3122, -25135);
    encodedEntries[1708] = decodeString(3125, -2813);
    encodedEntries[1709] = decodeString(3124, -5215);
    encodedEntries[1710] = decodeString(3127, 8409);
    encodedEntries[1711] = decodeString(3126, 20779);
    encodedEntries[1712] = decodeString(3113, 5166);
    encodedEntries[1713] = decodeString(3112, -23021);
    encodedEntries[1714] = decodeString(3115, 7833);
    encodedEntries[1715] = decodeString(3114, -19507);
    encodedEntries[1716] = decodeString(3117, 24235);
    encodedEntries[1717] = decodeString(3116, 4446);
    encodedEntries[1718] = decodeString(3119, 9335);
    encodedEntries[1719] = decodeString(3118, -22035);
    encodedEntries[1720] = decodeString(3105, 8488);
    encodedEntries[1721] = decodeString(3104, 2315);
    encodedEntries[1722] = decodeString(3107, 53);
    encodedEntries[1723] = decodeString(3106, -13152);
    encodedEntries[1724] = decodeString(3109, 25524);
    encodedEntries[1725] = decodeString(3108, -2783);
    encodedEntries[1726] = decodeString(3111, 9790);
    encodedEntries[1727] = decodeString(3110, -26502);
    encodedEntries[1728] = decodeString(3161, -31989);
    encodedEntries[1729] = decodeString(3160, 28569);
    encodedEntries[1730] = decodeString(3163, 11065);
    encodedEntries[1731] = decodeString(3162, 2688);
    encodedEntries[1732] = decodeString(3165, -14775);
    encodedEntries[1733] = decodeString(3164, -23824);
    encodedEntries[1734] = decodeString(3167, 21552);
    encodedEntries[1735] = decodeString(3166, 8661);
    encodedEntries[1736] = decodeString(3153, 23801);
    encodedEntries[1737] = decodeString(3152, 10050);
    encodedEntries[1738] = decodeString(3155, 28297);
    encodedEntries[1739] = decodeString(3154, -24584);
    encodedEntries[1740] = decodeString(3157, 1117);
    encodedEntries[1741] = decodeString(3156, -7877);
    encodedEntries[1742] = decodeString(3159, 8840);
    encodedEntries[1743] = decodeString(3158, -27028);
    encodedEntries[1744] = decodeString(3145, 16596);
    encodedEntries[1745] = decodeString(3144, 25551);
    encodedEntries[1746] = decodeString(3147, -8086);
    encodedEntries[1747] = decodeString(3146, 19213);
    encodedEntries[1748] = decodeString(3149, -5467);
    encodedEntries[1749] = decodeString(3148, 21256);
    encodedEntries[1750] = decodeString(3151, -1165);
    encodedEntries[1751] = decodeString(3150, -984);
    encodedEntries[1752] = decodeString(3137, 27991);
    encodedEntries[1753] = decodeString(3136, 8896);
    encodedEntries[1754] = decodeString(3139, -18248);
    encodedEntries[1755] = decodeString(3138, 24304);
    encodedEntries[1756] = decodeString(3141, -26644);
    encodedEntries[1757] = decodeString(3140, -27862);
    encodedEntries[1758] = decodeString(3143, -19436);
    encodedEntries[1759] = decodeString(3142, 21278);
    encodedEntries[1760] = decodeString(3193, -15104);
    encodedEntries[1761] = decodeString(3192, -20926);
    encodedEntries[1762] = decodeString(3195, 1800);
    encodedEntries[1763] = decodeString(3194, 21985);
    encodedEntries[1764] = decodeString(3197, 16160);
    encodedEntries[1765] = decodeString(3196, -2253);
    encodedEntries[1766] = decodeString(3199, 27971);
    encodedEntries[1767] = decodeString(3198, 31859);
    encodedEntries[1768] = decodeString(3185, 19339);
    encodedEntries[1769] = decodeString(3184, 5469);
    encodedEntries[1770] = decodeString(3187, 22431);
    encodedEntries[1771] = decodeString(3186, 28982);
    encodedEntries[1772] = decodeString(3189, 23913);
    encodedEntries[1773] = decodeString(3188, -14911);
    encodedEntries[1774] = decodeString(3191, -18048);
    encodedEntries[1775] = decodeString(3190, 22302);
    encodedEntries[1776] = decodeString(3177, -8630);
    encodedEntries[1777] = decodeString(3176, -29341);
    encodedEntries[1778] = decodeString(3179, 7091);
    encodedEntries[1779] = decodeString(3178, -9001);
    encodedEntries[1780] = decodeString(3181, 28586);
    encodedEntries[1781] = decodeString(3180, 7015);
    encodedEntries[1782] = decodeString(3183, 31692);
    encodedEntries[1783] = decodeString(3182, -6759);
    encodedEntries[1784] = decodeString(3169, -18944);
    encodedEntries[1785] = decodeString(3168, 27938);
    encodedEntries[1786] = decodeString(3171, 12811);
    encodedEntries[1787] = decodeString(3170, -27605);
    encodedEntries[1788] = decodeString(3173, 31614);
    encodedEntries[1789] = decodeString(3172, -2726);
    encodedEntries[1790] = decodeString(3175, 4112);
    encodedEntries[1791] = decodeString(3174, -13343);
    // Slot 1792 sets bits 10, 9 and 8, so the first argument is 3225 + 256 = 3481. Slots 1792 to
    // 1919 use 3456 to 3583.
    encodedEntries[1792] = decodeString(3481, -31441);
    encodedEntries[1793] = decodeString(3480, -15691);
    encodedEntries[1794] = decodeString(3483, 31487);
    encodedEntries[1795] = decodeString(3482, -31607);
    encodedEntries[1796] = decodeString(3485, -25798);
    encodedEntries[1797] = decodeString(3484, 4702);
    encodedEntries[1798] = decodeString(3487, -30686);
    encodedEntries[1799] = decodeString(3486, -14700);
    encodedEntries[1800] = decodeString(3473, -30553);
    encodedEntries[1801] = decodeString(3472, 14298);
    encodedEntries[1802] = decodeString(3475, 25761);
    encodedEntries[1803] = decodeString(3474, 14666);
    encodedEntries[1804] = decodeString(3477, 12439);
    encodedEntries[1805] = decodeString(3476, -25387);
    encodedEntries[1806] = decodeString(3479, -3087);
    encodedEntries[1807] = decodeString(3478, 30808);
    encodedEntries[1808] = decodeString(3465, -20436);
    encodedEntries[1809] = decodeString(3464, 9179);
    encodedEntries[1810] = decodeString(3467, -25062);
    encodedEntries[1811] = decodeString(3466, 18667);
    encodedEntries[1812] = decodeString(3469, 30714);
    encodedEntries[1813] = decodeString(3468, -4679);
    encodedEntries[1814] = decodeString(3471, -5309);
    encodedEntries[1815] = decodeString(3470, 1861);
    encodedEntries[1816] = decodeString(3457, -14638);
    encodedEntries[1817] = decodeString(3456, -21408);
    encodedEntries[1818] = decodeString(3459, -1493);
    encodedEntries[1819] = decodeString(3458, -29438);
    encodedEntries[1820] = decodeString(3461, 14641);
    encodedEntries[1821] = decodeString(3460, -487);
    encodedEntries[1822] = decodeString(3463, 5433);
    encodedEntries[1823] = decodeString(3462, 20194);
    encodedEntries[1824] = decodeString(3513, 18239);
    encodedEntries[1825] = decodeString(3512, 12902);
    encodedEntries[1826] = decodeString(3515, -30265);
    encodedEntries[1827] = decodeString(3514, -3274);
    encodedEntries[1828] = decodeString(3517, 5448);
    encodedEntries[1829] = decodeString(3516, -31545);
    encodedEntries[1830] = decodeString(3519, -10692);
    encodedEntries[1831] = decodeString(3518, -8425);
    encodedEntries[1832] = decodeString(3505, -24757);
    encodedEntries[1833] = decodeString(3504, 24901);
    encodedEntries[1834] = decodeString(3507, 13038);
    encodedEntries[1835] = decodeString(3506, -20041);
    encodedEntries[1836] = decodeString(3509, 21106);
    encodedEntries[1837] = decodeString(3508, -17940);
    encodedEntries[1838] = decodeString(3511, -17889);
    encodedEntries[1839] = decodeString(3510, 5711);
    encodedEntries[1840] = decodeString(3497, 11776);
    encodedEntries[1841] = decodeString(3496, -22);
    encodedEntries[1842] = decodeString(3499, 15370);
    encodedEntries[1843] = decodeString(3498, -7562);
    encodedEntries[1844] = decodeString(3501, -1254);
    encodedEntries[1845] = decodeString(3500, -28657);
    encodedEntries[1846] = decodeString(3503, -9669);
    encodedEntries[1847] = decodeString(3502, 7346);
    encodedEntries[1848] = decodeString(3489, -25331);
    encodedEntries[1849] = decodeString(3488, -4338);
    encodedEntries[1850] = decodeString(3491, -20022);
    encodedEntries[1851] = decodeString(3490, -19693);
    encodedEntries[1852] = decodeString(3493, -21884);
    encodedEntries[1853] = decodeString(3492, 6715);
    encodedEntries[1854] = decodeString(3495, 7626);
    encodedEntries[1855] = decodeString(3494, 10682);
    encodedEntries[1856] = decodeString(3545, -12862);
    encodedEntries[1857] = decodeString(3544, -32295);
    encodedEntries[1858] = decodeString(3547, 13240);
    encodedEntries[1859] = decodeString(3546, -3925);
    encodedEntries[1860] = decodeString(3549, 8246);
    encodedEntries[1861] = decodeString(3548, -26058);
    encodedEntries[1862] = decodeString(3551, 28121);
    encodedEntries[1863] = decodeString(3550, -7395);
    encodedEntries[1864] = decodeString(3537, 6608);
    encodedEntries[1865] = decodeString(3536, -23381);
    encodedEntries[1866] = decodeString(3539, 13725);
    encodedEntries[1867] = decodeString(3538, 13646);
    encodedEntries[1868] = decodeString(3541, 979);
    encodedEntries[1869] = decodeString(3540, 17378);
    encodedEntries[1870] = decodeString(3543, -20422);
    encodedEntries[1871] = decodeString(3542, 17002);
    encodedEntries[1872] = decodeString(3529, -7045);
    encodedEntries[1873] = decodeString(3528, 21962);
    encodedEntries[1874] = decodeString(3531, -21117);
    encodedEntries[1875] = decodeString(3530, -27513);
    encodedEntries[1876] = decodeString(3533, -14247);
    encodedEntries[1877] = decodeString(3532, -10618);
    encodedEntries[1878] = decodeString(3535, 10331);
    encodedEntries[1879] = decodeString(3534, -26643);
    encodedEntries[1880] = decodeString(3521, -11200);
    encodedEntries[1881] = decodeString(3520, -23951);
    encodedEntries[1882] = decodeString(3523, 15178);
    encodedEntries[1883] = decodeString(3522, 449);
    encodedEntries[1884] = decodeString(3525, -23818);
    encodedEntries[1885] = decodeString(3524, -23207);
    encodedEntries[1886] = decodeString(3527, 10828);
    encodedEntries[1887] = decodeString(3526, -32045);
    encodedEntries[1888] = decodeString(3577, -12380);
    encodedEntries[1889] = decodeString(3576, -10689);
    encodedEntries[1890] = decodeString(3579, -1573);
    encodedEntries[1891] = decodeString(3578, 27628);
    encodedEntries[1892] = decodeString(3581, -9001);
    encodedEntries[1893] = decodeString(3580, 25478);
    encodedEntries[1894] = decodeString(3583, 26040);
    encodedEntries[1895] = decodeString(3582, -28390);
    encodedEntries[1896] = decodeString(3569, -1254);
    encodedEntries[1897] = decodeString(3568, 22436);
    encodedEntries[1898] = decodeString(3571, -12603);
    encodedEntries[1899] = decodeString(3570, 1129);
    encodedEntries[1900] = decodeString(3573, -23517);
    encodedEntries[1901] = decodeString(3572, -8072);
    encodedEntries[1902] = decodeString(3575, 18337);
    encodedEntries[1903] = decodeString(3574, -25710);
    encodedEntries[1904] = decodeString(3561, -14950);
    encodedEntries[1905] = decodeString(3560, 11169);
    encodedEntries[1906] = decodeString(3563, -19325);
    encodedEntries[1907] = decodeString(3562, 4399);
    encodedEntries[1908] = decodeString(3565, -4100);
    encodedEntries[1909] = decodeString(3564, 5807);
    encodedEntries[1910] = decodeString(3567, 13581);
    encodedEntries[1911] = decodeString(3566, -29568);
    encodedEntries[1912] = decodeString(3553, -32212);
    encodedEntries[1913] = decodeString(3552, -20283);
    encodedEntries[1914] = decodeString(3555, -15554);
    encodedEntries[1915] = decodeString(3554, 5223);
    encodedEntries[1916] = decodeString(3557, 5448);
    encodedEntries[1917] = decodeString(3556, -1230);
    encodedEntries[1918] = decodeString(3559, -32290);
    encodedEntries[1919] = decodeString(3558, -18409);
    // Slot 1920 adds bit 7, so the first argument is 3481 - 128 = 3353. Slots 1920 to 2047 use
    // 3328 to 3455.
    encodedEntries[1920] = decodeString(3353, -18407);
    encodedEntries[1921] = decodeString(3352, -13401);
    encodedEntries[1922] = decodeString(3355, -32424);
    encodedEntries[1923] = decodeString(3354, -3158);
    encodedEntries[1924] = decodeString(3357, -17961);
    encodedEntries[1925] = decodeString(3356, -9378);
    encodedEntries[1926] = decodeString(3359, -26687);
    encodedEntries[1927] = decodeString(3358, -7426);
    encodedEntries[1928] = decodeString(3345, 16529);
    encodedEntries[1929] = decodeString(3344, -551);
    encodedEntries[1930] = decodeString(3347, -10235);
    encodedEntries[1931] = decodeString(3346, 13198);
    encodedEntries[1932] = decodeString(3349, 18057);
    encodedEntries[1933] = decodeString(3348, -21759);
    encodedEntries[1934] = decodeString(3351, 10607);
    encodedEntries[1935] = decodeString(3350, -6229);
    encodedEntries[1936] = decodeString(3337, -16676);
    encodedEntries[1937] = decodeString(3336, 26742);
    encodedEntries[1938] = decodeString(3339, 5446);
    encodedEntries[1939] = decodeString(3338, 5297);
    encodedEntries[1940] = decodeString(3341, -7339);
    encodedEntries[1941] = decodeString(3340, -28423);
    encodedEntries[1942] = decodeString(3343, -12566);
    encodedEntries[1943] = decodeString(3342, -8278);
    encodedEntries[1944] = decodeString(3329, 11424);
    encodedEntries[1945] = decodeString(3328, 32345);
    encodedEntries[1946] = decodeString(3331, 31419);
    encodedEntries[1947] = decodeString(3330, -156);
    encodedEntries[1948] = decodeString(3333, 26340);
    encodedEntries[1949] = decodeString(3332, -8638);
    encodedEntries[1950] = decodeString(3335, -1492);
    encodedEntries[1951] = decodeString(3334, -5946);
    encodedEntries[1952] = decodeString(3385, -23344);
    encodedEntries[1953] = decodeString(3384, 19766);
    encodedEntries[1954] = decodeString(3387, 28438);
    encodedEntries[1955] = decodeString(3386, 29822);
    encodedEntries[1956] = decodeString(3389, 10188);
    encodedEntries[1957] = decodeString(3388, -21405);
    encodedEntries[1958] = decodeString(3391, -16366);
    encodedEntries[1959] = decodeString(3390, -2125);
    encodedEntries[1960] = decodeString(3377, 29227);
    encodedEntries[1961] = decodeString(3376, -15055);
    encodedEntries[1962] = decodeString(3379, 14111);
    encodedEntries[1963] = decodeString(3378, 10140);
    encodedEntries[1964] = decodeString(3381, -15459);
    encodedEntries[1965] = decodeString(3380, -6189);
    encodedEntries[1966] = decodeString(3383, -12221);
    encodedEntries[1967] = decodeString(3382, 18580);
    encodedEntries[1968] = decodeString(3369, -20985);
    encodedEntries[1969] = decodeString(3368, 27032);
    encodedEntries[1970] = decodeString(3371, 12846);
    encodedEntries[1971] = decodeString(3370, -19766);
    encodedEntries[1972] = decodeString(3373, 29047);
    encodedEntries[1973] = decodeString(3372, -10460);
    encodedEntries[1974] = decodeString(3375, 22335);
    encodedEntries[1975] = decodeString(3374, 20616);
    encodedEntries[1976] = decodeString(3361, 8156);
    encodedEntries[1977] = decodeString(3360, 28725);
    encodedEntries[1978] = decodeString(3363, 25252);
    encodedEntries[1979] = decodeString(3362, 21085);
    encodedEntries[1980] = decodeString(3365, -21705);
    encodedEntries[1981] = decodeString(3364, 32284);
    encodedEntries[1982] = decodeString(3367, -25928);
    encodedEntries[1983] = decodeString(3366, -5437);
    encodedEntries[1984] = decodeString(3417, 14092);
    encodedEntries[1985] = decodeString(3416, -19283);
    encodedEntries[1986] = decodeString(3419, -28499);
    encodedEntries[1987] = decodeString(3418, -24908);
    encodedEntries[1988] = decodeString(3421, -5148);
    encodedEntries[1989] = decodeString(3420, -18864);
    encodedEntries[1990] = decodeString(3423, -26896);
    encodedEntries[1991] = decodeString(3422, 23282);
    encodedEntries[1992] = decodeString(3409, 1615);
    encodedEntries[1993] = decodeString(3408, 17435);
    encodedEntries[1994] = decodeString(3411, -462);
    encodedEntries[1995] = decodeString(3410, 6403);
    encodedEntries[1996] = decodeString(3413, 15993);
    encodedEntries[1997] = decodeString(3412, -23885);
    encodedEntries[1998] = decodeString(3415, -10063);
    encodedEntries[1999] = decodeString(3414, -25515);
    encodedEntries[2000] = decodeString(3401, -12487);
    encodedEntries[2001] = decodeString(3400, 6559);
    encodedEntries[2002] = decodeString(3403, 2);
    encodedEntries[2003] = decodeString(3402, -8415);
    encodedEntries[2004] = decodeString(3405, 29911);
    encodedEntries[2005] = decodeString(3404, 1133);
    encodedEntries[2006] = decodeString(3407, -23209);
    encodedEntries[2007] = decodeString(3406, 20467);
    encodedEntries[2008] = decodeString(3393, 10552);
    encodedEntries[2009] = decodeString(3392, 9847);
    encodedEntries[2010] = decodeString(3395, -32403);
    encodedEntries[2011] = decodeString(3394, 19860);
    encodedEntries[2012] = decodeString(3397, 21620);
    encodedEntries[2013] = decodeString(3396, 3887);
    encodedEntries[2014] = decodeString(3399, 23618);
    encodedEntries[2015] = decodeString(3398, -108);
    encodedEntries[2016] = decodeString(3449, -13825);
    encodedEntries[2017] = decodeString(3448, -16968);
    encodedEntries[2018] = decodeString(3451, 9865);
    encodedEntries[2019] = decodeString(3450, -6713);
    encodedEntries[2020] = decodeString(3453, -31589);
    encodedEntries[2021] = decodeString(3452, -12251);
    encodedEntries[2022] = decodeString(3455, -31363);
    encodedEntries[2023] = decodeString(3454, 31058);
    encodedEntries[2024] = decodeString(3441, 3312);
    encodedEntries[2025] = decodeString(3440, 9708);
    encodedEntries[2026] = decodeString(3443, 2379);
    encodedEntries[2027] = decodeString(3442, -23816);
    encodedEntries[2028] = decodeString(3445, -26927);
    encodedEntries[2029] = decodeString(3444, -21364);
    encodedEntries[2030] = decodeString(3447, 2433);
    encodedEntries[2031] = decodeString(3446, -20945);
    encodedEntries[2032] = decodeString(3433, -10295);
    encodedEntries[2033] = decodeString(3432, 11664);
    encodedEntries[2034] = decodeString(3435, 25228);
    encodedEntries[2035] = decodeString(3434, -28836);
    encodedEntries[2036] = decodeString(3437, -24088);
    encodedEntries[2037] = decodeString(3436, -31652);
    encodedEntries[2038] = decodeString(3439, 14878);
    encodedEntries[2039] = decodeString(3438, -25292);
    encodedEntries[2040] = decodeString(3425, -16059);
    encodedEntries[2041] = decodeString(3424, 32377);
    encodedEntries[2042] = decodeString(3427, 13299);
    encodedEntries[2043] = decodeString(3426, 18308);
    encodedEntries[2044] = decodeString(3429, 19404);
    encodedEntries[2045] = decodeString(3428, -15856);
    encodedEntries[2046] = decodeString(3431, -4299);
    encodedEntries[2047] = decodeString(3430, -6715);
    // Bit 11 of 2713 is set, so slot 2048 gives 2713 - 2048 = 665. From here on, first arguments
    // fall below every earlier value. Slots 2048 to 2175 use 640 to 767.
    encodedEntries[2048] = decodeString(665, -24760);
    encodedEntries[2049] = decodeString(664, 19736);
    encodedEntries[2050] = decodeString(667, -17040);
    encodedEntries[2051] = decodeString(666, -958);
    encodedEntries[2052] = decodeString(669, -25199);
    encodedEntries[2053] = decodeString(668, 22352);
    encodedEntries[2054] = decodeString(671, -7483);
    encodedEntries[2055] = decodeString(670, -3814);
    encodedEntries[2056] = decodeString(657, -2351);
    encodedEntries[2057] = decodeString(656, -175);
    encodedEntries[2058] = decodeString(659, -8093);
    encodedEntries[2059] = decodeString(658, 24526);
    encodedEntries[2060] = decodeString(661, -25415);
    encodedEntries[2061] = decodeString(660, 9140);
    encodedEntries[2062] = decodeString(663, -15818);
    encodedEntries[2063] = decodeString(662, 20336);
    encodedEntries[2064] = decodeString(649, 15687);
    encodedEntries[2065] = decodeString(648, 908);
    encodedEntries[2066] = decodeString(651, -12657);
    encodedEntries[2067] = decodeString(650, -16873);
    encodedEntries[2068] = decodeString(653, -5289);
    encodedEntries[2069] = decodeString(652, -32205);
    encodedEntries[2070] = decodeString(655, -26917);
    encodedEntries[2071] = decodeString(654, 7649);
    encodedEntries[2072] = decodeString(641, 24357);
    encodedEntries[2073] = decodeString(640, 16284);
    encodedEntries[2074] = decodeString(643, -25997);
    encodedEntries[2075] = decodeString(642, -23799);
    encodedEntries[2076] = decodeString(645, 7604);
    encodedEntries[2077] = decodeString(644, -28549);
    encodedEntries[2078] = decodeString(647, -27085);
    encodedEntries[2079] = decodeString(646, -18662);
    encodedEntries[2080] = decodeString(697, -17427);
    encodedEntries[2081] = decodeString(696, 10172);
    encodedEntries[2082] = decodeString(699, 2370);
    encodedEntries[2083] = decodeString(698, -12232);
    encodedEntries[2084] = decodeString(701, -17016);
    encodedEntries[2085] = decodeString(700, -2595);
    encodedEntries[2086] = decodeString(703, -13932);
    encodedEntries[2087] = decodeString(702, 20894);
    encodedEntries[2088] = decodeString(689, -3491);
    encodedEntries[2089] = decodeString(688, 24567);
    encodedEntries[2090] = decodeString(691, 11214);
    encodedEntries[2091] = decodeString(690, 30773);
    encodedEntries[2092] = decodeString(693, -11781);
    encodedEntries[2093] = decodeString(692, 9579);
    encodedEntries[2094] = decodeString(695, 10354);
    encodedEntries[2095] = decodeString(694, -2825);
    encodedEntries[2096] = decodeString(681, 251);
    encodedEntries[2097] = decodeString(680, 10568);
    encodedEntries[2098] = decodeString(683, 12263);
    encodedEntries[2099] = decodeString(682, 32225);
    encodedEntries[2100] = decodeString(685, -5032);
    encodedEntries[2101] = decodeString(684, -14639);
    encodedEntries[2102] = decodeString(687, 8065);
    encodedEntries[2103] = decodeString(686, 26507);
    encodedEntries[2104] = decodeString(673, 20564);
    encodedEntries[2105] = decodeString(672, -25372);
    encodedEntries[2106] = decodeString(675, 26337);
    encodedEntries[2107] = decodeString(674, -22428);
    encodedEntries[2108] = decodeString(677, -10804);
    encodedEntries[2109] = decodeString(676, -13266);
    encodedEntries[2110] = decodeString(679, -628);
    encodedEntries[2111] = decodeString(678, -2319);
    encodedEntries[2112] = decodeString(729, -21900);
    encodedEntries[2113] = decodeString(728, 1848);
    encodedEntries[2114] = decodeString(731, -1340);
    encodedEntries[2115] = decodeString(730, -25152);
    encodedEntries[2116] = decodeString(733, 19916);
    encodedEntries[2117] = decodeString(732, 11152);
    encodedEntries[2118] = decodeString(735, -26676);
    encodedEntries[2119] = decodeString(734, 1465);
    // Slot 2120 repeats the second argument of slot 2118 (-26676). The first arguments differ: 721
    // here against 735 there.
    encodedEntries[2120] = decodeString(721, -26676);
    encodedEntries[2121] = decodeString(720, -6057);
    encodedEntries[2122] = decodeString(723, -31198);
    encodedEntries[2123] = decodeString(722, -28980);
    encodedEntries[2124] = decodeString(725, 9079);
    encodedEntries[2125] = decodeString(724, -12146);
    encodedEntries[2126] = decodeString(727, 1272);
    encodedEntries[2127] = decodeString(726, 17542);
    encodedEntries[2128] = decodeString(713, -32140);
    encodedEntries[2129] = decodeString(712, -15538);
    encodedEntries[2130] = decodeString(715, 25952);
    encodedEntries[2131] = decodeString(714, 15747);
    encodedEntries[2132] = decodeString(717, -31731);
    encodedEntries[2133] = decodeString(716, 29544);
    encodedEntries[2134] = decodeString(719, 3331);
    encodedEntries[2135] = decodeString(718, 24416);
    encodedEntries[2136] = decodeString(705, -29836);
    encodedEntries[2137] = decodeString(704, 18493);
    encodedEntries[2138] = decodeString(707, 8113);
    encodedEntries[2139] = decodeString(706, 5130);
    encodedEntries[2140] = decodeString(709, -7696);
    encodedEntries[2141] = decodeString(708, 30070);
    encodedEntries[2142] = decodeString(711, 6859);
    encodedEntries[2143] = decodeString(710, -1807);
    encodedEntries[2144] = decodeString(761, 9901);
    encodedEntries[2145] = decodeString(760, -14512);
    encodedEntries[2146] = decodeString(763, -26552);
    encodedEntries[2147] = decodeString(762, -5788);
    encodedEntries[2148] = decodeString(765, -13894);
    encodedEntries[2149] = decodeString(764, 7982);
    encodedEntries[2150] = decodeString(767, 29409);
    encodedEntries[2151] = decodeString(766, -1282);
    encodedEntries[2152] = decodeString(753, 16365);
    encodedEntries[2153] = decodeString(752, 501);
    encodedEntries[2154] = decodeString(755, 4035);
    encodedEntries[2155] = decodeString(754, -3305);
    encodedEntries[2156] = decodeString(757, 26413);
    encodedEntries[2157] = decodeString(756, 12372);
    encodedEntries[2158] = decodeString(759, 12864);
    encodedEntries[2159] = decodeString(758, 29944);
    encodedEntries[2160] = decodeString(745, 963);
    encodedEntries[2161] = decodeString(744, 15754);
    encodedEntries[2162] = decodeString(747, 19712);
    encodedEntries[2163] = decodeString(746, -1524);
    encodedEntries[2164] = decodeString(749, -15271);
    encodedEntries[2165] = decodeString(748, 19399);
    encodedEntries[2166] = decodeString(751, -25102);
    encodedEntries[2167] = decodeString(750, 19278);
    encodedEntries[2168] = decodeString(737, 19425);
    encodedEntries[2169] = decodeString(736, 26752);
    encodedEntries[2170] = decodeString(739, -16117);
    encodedEntries[2171] = decodeString(738, -12167);
    encodedEntries[2172] = decodeString(741, -4320);
    encodedEntries[2173] = decodeString(740, -199);
    encodedEntries[2174] = decodeString(743, 17782);
    encodedEntries[2175] = decodeString(742, -30965);
    // Slot 2176 adds bit 7, so the first argument is 665 - 128 = 537. The remaining slots, up to
    // 2262, use values between 512 and 639.
    encodedEntries[2176] = decodeString(537, 17699);
    encodedEntries[2177] = decodeString(536, -11838);
    encodedEntries[2178] = decodeString(539, 28660);
    encodedEntries[2179] = decodeString(538, -3583);
    encodedEntries[2180] = decodeString(541, 1885);
    encodedEntries[2181] = decodeString(540, 12434);
    encodedEntries[2182] = decodeString(543, 24008);
    encodedEntries[2183] = decodeString(542, -10876);
    encodedEntries[2184] = decodeString(529, 8129);
    encodedEntries[2185] = decodeString(528, 9820);
    encodedEntries[2186] = decodeString(531, -30433);
    encodedEntries[2187] = decodeString(530, -30974);
    encodedEntries[2188] = decodeString(533, -19147);
    encodedEntries[2189] = decodeString(532, -30639);
    encodedEntries[2190] = decodeString(535, -22868);
    encodedEntries[2191] = decodeString(534, 22037);
    encodedEntries[2192] = decodeString(521, 13507);
    encodedEntries[2193] = decodeString(520, -11074);
    encodedEntries[2194] = decodeString(523, 23780);
    encodedEntries[2195] = decodeString(522, -24272);
    encodedEntries[2196] = decodeString(525, 10214);
    encodedEntries[2197] = decodeString(524, 4287);
    encodedEntries[2198] = decodeString(527, 2781);
    encodedEntries[2199] = decodeString(526, 31682);
    encodedEntries[2200] = decodeString(513, -2150);
    encodedEntries[2201] = decodeString(512, 14140);
    encodedEntries[2202] = decodeString(515, -4747);
    encodedEntries[2203] = decodeString(514, -9632);
    encodedEntries[2204] = decodeString(517, 2488);
    encodedEntries[2205] = decodeString(516, 21564);
    encodedEntries[2206] = decodeString(519, -7574);
    encodedEntries[2207] = decodeString(518, 15385);
    encodedEntries[2208] = decodeString(569, -27534);
    encodedEntries[2209] = decodeString(568, 9914);
    encodedEntries[2210] = decodeString(571, -22913);
    encodedEntries[2211] = decodeString(570, 23017);
    encodedEntries[2212] = decodeString(573, -31720);
    encodedEntries[2213] = decodeString(572, 17026);
    encodedEntries[2214] = decodeString(575, 10210);
    encodedEntries[2215] = decodeString(574, -9121);
    encodedEntries[2216] = decodeString(561, -22185);
    encodedEntries[2217] = decodeString(560, -11341);
    encodedEntries[2218] = decodeString(563, -13291);
    encodedEntries[2219] = decodeString(562, 21047);
    encodedEntries[2220] = decodeString(565, -19810);
    encodedEntries[2221] = decodeString(564, -25731);
    encodedEntries[2222] = decodeString(567, 7259);
    encodedEntries[2223] = decodeString(566, 10816);
    encodedEntries[2224] = decodeString(553, -4726);
    encodedEntries[2225] = decodeString(552, 4832);
    encodedEntries[2226] = decodeString(555, -21857);
    encodedEntries[2227] = decodeString(554, 8265);
    encodedEntries[2228] = decodeString(557, 5775);
    encodedEntries[2229] = decodeString(556, -11154);
    encodedEntries[2230] = decodeString(559, -5089);
    encodedEntries[2231] = decodeString(558, -1425);
    encodedEntries[2232] = decodeString(545, 7462);
    encodedEntries[2233] = decodeString(544, -18803);
    encodedEntries[2234] = decodeString(547, -30461);
    encodedEntries[2235] = decodeString(546, -4746);
    encodedEntries[2236] = decodeString(549, -7721);
    encodedEntries[2237] = decodeString(548, 28156);
    encodedEntries[2238] = decodeString(551, -24398);
    encodedEntries[2239] = decodeString(550, 19461);
    encodedEntries[2240] = decodeString(601, -22521);
    encodedEntries[2241] = decodeString(600, 30791);
    encodedEntries[2242] = decodeString(603, -20272);
    encodedEntries[2243] = decodeString(602, 1833);
    encodedEntries[2244] = decodeString(605, -11155);
    encodedEntries[2245] = decodeString(604, -27919);
    encodedEntries[2246] = decodeString(607, 21947);
    encodedEntries[2247] = decodeString(606, 5716);
    encodedEntries[2248] = decodeString(593, 19956);
    encodedEntries[2249] = decodeString(592, -1607);
    encodedEntries[2250] = decodeString(595, 69);
    encodedEntries[2251] = decodeString(594, 29362);
    encodedEntries[2252] = decodeString(597, 16321);
    encodedEntries[2253] = decodeString(596, -7118);
    encodedEntries[2254] = decodeString(599, -16382);
    encodedEntries[2255] = decodeString(598, -30935);
    encodedEntries[2256] = decodeString(585, -790);
    encodedEntries[2257] = decodeString(584, -4343);
    encodedEntries[2258] = decodeString(587, -21700);
    encodedEntries[2259] = decodeString(586, -25986);
    encodedEntries[2260] = decodeString(589, 28855);
    encodedEntries[2261] = decodeString(588, 29886);
    // Last store: slot 2262 gives 2262 XOR 2713 = 591. Any entry added after it needs index 2263
    // or more, and encodedEntries must grow to hold it.
    encodedEntries[2262] = decodeString(591, -26214);
  }


    // Fills entries 4518 to 5838 of the table with decoded strings.
    private static void fillEntries() {
        // pos is local, so every run starts again at 4518. Running the method a second time
        // rewrites the same 1321 slots with new decodeString results; it does not append after
        // them.
        int pos = 4518;

        // Index 4518, the first slot this method owns. Post-increment stores at the current pos
        // before advancing it, so this line writes 4518 and leaves pos at 4519.
        encodedEntries[pos++] = decodeString(6975, 14926);
        encodedEntries[pos++] = decodeString(6974, -15090);
        encodedEntries[pos++] = decodeString(6961, 6628);
        encodedEntries[pos++] = decodeString(6960, -29596);
        encodedEntries[pos++] = decodeString(6963, 32040);
        encodedEntries[pos++] = decodeString(6962, 23635);
        encodedEntries[pos++] = decodeString(6965, 24714);
        encodedEntries[pos++] = decodeString(6964, 18601);
        encodedEntries[pos++] = decodeString(6967, -14214);
        encodedEntries[pos++] = decodeString(6966, -14577);
        encodedEntries[pos++] = decodeString(6953, 22575);
        encodedEntries[pos++] = decodeString(6952, 20385);
        encodedEntries[pos++] = decodeString(6955, -5120);
        encodedEntries[pos++] = decodeString(6954, -3406);
        encodedEntries[pos++] = decodeString(6957, 30437);
        encodedEntries[pos++] = decodeString(6956, -8025);
        encodedEntries[pos++] = decodeString(6959, 27473);
        encodedEntries[pos++] = decodeString(6958, 16801);
        encodedEntries[pos++] = decodeString(6945, 22895);
        encodedEntries[pos++] = decodeString(6944, 23887);
        encodedEntries[pos++] = decodeString(6947, 9618);
        encodedEntries[pos++] = decodeString(6946, 13005);
        encodedEntries[pos++] = decodeString(6949, -9590);
        encodedEntries[pos++] = decodeString(6948, 15288);
        encodedEntries[pos++] = decodeString(6951, -26491);
        encodedEntries[pos++] = decodeString(6950, 21114);
        encodedEntries[pos++] = decodeString(7001, 27216);
        encodedEntries[pos++] = decodeString(7000, 399);
        encodedEntries[pos++] = decodeString(7003, -26328);
        encodedEntries[pos++] = decodeString(7002, 10354);
        encodedEntries[pos++] = decodeString(7005, -20519);
        encodedEntries[pos++] = decodeString(7004, 10761);
        encodedEntries[pos++] = decodeString(7007, -1848);
        encodedEntries[pos++] = decodeString(7006, -26360);
        encodedEntries[pos++] = decodeString(6993, -32472);
        encodedEntries[pos++] = decodeString(6992, -10736);
        encodedEntries[pos++] = decodeString(6995, 9531);
        encodedEntries[pos++] = decodeString(6994, -13692);
        encodedEntries[pos++] = decodeString(6997, -14411);
        encodedEntries[pos++] = decodeString(6996, 14574);
        encodedEntries[pos++] = decodeString(6999, -13334);
        encodedEntries[pos++] = decodeString(6998, -1789);
        encodedEntries[pos++] = decodeString(6985, 22440);
        encodedEntries[pos++] = decodeString(6984, -4594);
        encodedEntries[pos++] = decodeString(6987, -30926);
        encodedEntries[pos++] = decodeString(6986, 8662);
        encodedEntries[pos++] = decodeString(6989, -28231);
        encodedEntries[pos++] = decodeString(6988, -12014);
        encodedEntries[pos++] = decodeString(6991, 28272);
        encodedEntries[pos++] = decodeString(6990, 10908);
        encodedEntries[pos++] = decodeString(6977, -11728);
        encodedEntries[pos++] = decodeString(6976, -24399);
        encodedEntries[pos++] = decodeString(6979, -32181);
        encodedEntries[pos++] = decodeString(6978, -30054);
        encodedEntries[pos++] = decodeString(6981, -8133);
        encodedEntries[pos++] = decodeString(6980, -10717);
        encodedEntries[pos++] = decodeString(6983, 14458);
        encodedEntries[pos++] = decodeString(6982, 4825);
        encodedEntries[pos++] = decodeString(7033, -30926);
        encodedEntries[pos++] = decodeString(7032, 3262);
        encodedEntries[pos++] = decodeString(7035, -31605);
        encodedEntries[pos++] = decodeString(7034, -3207);
        encodedEntries[pos++] = decodeString(7037, -19069);
        encodedEntries[pos++] = decodeString(7036, -22701);
        encodedEntries[pos++] = decodeString(7039, -12479);
        encodedEntries[pos++] = decodeString(7038, 23644);
        encodedEntries[pos++] = decodeString(7025, 27511);
        encodedEntries[pos++] = decodeString(7024, -26430);
        encodedEntries[pos++] = decodeString(7027, 4281);
        encodedEntries[pos++] = decodeString(7026, 26004);
        encodedEntries[pos++] = decodeString(7029, 8604);
        encodedEntries[pos++] = decodeString(7028, 20429);
        encodedEntries[pos++] = decodeString(7031, 28530);
        encodedEntries[pos++] = decodeString(7030, -24038);
        encodedEntries[pos++] = decodeString(7017, -3786);
        encodedEntries[pos++] = decodeString(7016, 31349);
        encodedEntries[pos++] = decodeString(7019, -5496);
        encodedEntries[pos++] = decodeString(7018, 26927);
        encodedEntries[pos++] = decodeString(7021, -30722);
        encodedEntries[pos++] = decodeString(7020, -21988);
        encodedEntries[pos++] = decodeString(7023, 25549);
        encodedEntries[pos++] = decodeString(7022, -24446);
        encodedEntries[pos++] = decodeString(7009, 5155);
        encodedEntries[pos++] = decodeString(7008, 21602);
        encodedEntries[pos++] = decodeString(7011, -5954);
        encodedEntries[pos++] = decodeString(7010, -8045);
        encodedEntries[pos++] = decodeString(7013, 19355);
        encodedEntries[pos++] = decodeString(7012, -3741);
        encodedEntries[pos++] = decodeString(7015, 22095);
        encodedEntries[pos++] = decodeString(7014, 11261);
        // Index 4608 (4518 + 90 calls above this line). The first-argument values jump here, but
        // the slot sequence stays contiguous. Only line order, not the argument values, decides
        // the index.
        encodedEntries[pos++] = decodeString(6297, 13374);
        encodedEntries[pos++] = decodeString(6296, -2153);
        encodedEntries[pos++] = decodeString(6299, -29886);
        encodedEntries[pos++] = decodeString(6298, 30095);
        encodedEntries[pos++] = decodeString(6301, 9604);
        encodedEntries[pos++] = decodeString(6300, 8749);
        encodedEntries[pos++] = decodeString(6303, -20853);
        encodedEntries[pos++] = decodeString(6302, -23221);
        encodedEntries[pos++] = decodeString(6289, 24415);
        encodedEntries[pos++] = decodeString(6288, -17759);
        encodedEntries[pos++] = decodeString(6291, 1000);
        encodedEntries[pos++] = decodeString(6290, 12286);
        encodedEntries[pos++] = decodeString(6293, 28354);
        encodedEntries[pos++] = decodeString(6292, -22401);
        encodedEntries[pos++] = decodeString(6295, 18921);
        encodedEntries[pos++] = decodeString(6294, -19941);
        encodedEntries[pos++] = decodeString(6281, 29687);
        encodedEntries[pos++] = decodeString(6280, -30750);
        encodedEntries[pos++] = decodeString(6283, 4416);
        encodedEntries[pos++] = decodeString(6282, -19944);
        encodedEntries[pos++] = decodeString(6285, -3030);
        encodedEntries[pos++] = decodeString(6284, -28967);
        encodedEntries[pos++] = decodeString(6287, -13973);
        encodedEntries[pos++] = decodeString(6286, 15696);
        encodedEntries[pos++] = decodeString(6273, 30431);
        encodedEntries[pos++] = decodeString(6272, 11409);
        encodedEntries[pos++] = decodeString(6275, -6549);
        encodedEntries[pos++] = decodeString(6274, -14288);
        encodedEntries[pos++] = decodeString(6277, -23124);
        encodedEntries[pos++] = decodeString(6276, 11102);
        encodedEntries[pos++] = decodeString(6279, -5602);
        encodedEntries[pos++] = decodeString(6278, -29824);
        encodedEntries[pos++] = decodeString(6329, -24206);
        encodedEntries[pos++] = decodeString(6328, -29237);
        encodedEntries[pos++] = decodeString(6331, -23616);
        encodedEntries[pos++] = decodeString(6330, -14966);
        encodedEntries[pos++] = decodeString(6333, -32586);
        encodedEntries[pos++] = decodeString(6332, -29747);
        encodedEntries[pos++] = decodeString(6335, -7092);
        encodedEntries[pos++] = decodeString(6334, -29895);
        encodedEntries[pos++] = decodeString(6321, -3446);
        encodedEntries[pos++] = decodeString(6320, -18773);
        encodedEntries[pos++] = decodeString(6323, -12202);
        encodedEntries[pos++] = decodeString(6322, -32755);
        encodedEntries[pos++] = decodeString(6325, -9732);
        encodedEntries[pos++] = decodeString(6324, 15654);
        encodedEntries[pos++] = decodeString(6327, 6534);
        encodedEntries[pos++] = decodeString(6326, -18386);
        encodedEntries[pos++] = decodeString(6313, -22165);
        encodedEntries[pos++] = decodeString(6312, 30645);
        encodedEntries[pos++] = decodeString(6315, 16899);
        encodedEntries[pos++] = decodeString(6314, -4867);
        encodedEntries[pos++] = decodeString(6317, 13067);
        encodedEntries[pos++] = decodeString(6316, -31119);
        encodedEntries[pos++] = decodeString(6319, -11153);
        encodedEntries[pos++] = decodeString(6318, -4858);
        encodedEntries[pos++] = decodeString(6305, 25586);
        encodedEntries[pos++] = decodeString(6304, 16982);
        encodedEntries[pos++] = decodeString(6307, -3793);
        encodedEntries[pos++] = decodeString(6306, 27874);
        encodedEntries[pos++] = decodeString(6309, 28599);
        encodedEntries[pos++] = decodeString(6308, 22600);
        encodedEntries[pos++] = decodeString(6311, -25207);
        encodedEntries[pos++] = decodeString(6310, 3695);
        encodedEntries[pos++] = decodeString(6361, -22337);
        encodedEntries[pos++] = decodeString(6360, 15385);
        encodedEntries[pos++] = decodeString(6363, -3911);
        encodedEntries[pos++] = decodeString(6362, -15211);
        encodedEntries[pos++] = decodeString(6365, -17456);
        encodedEntries[pos++] = decodeString(6364, 2170);
        encodedEntries[pos++] = decodeString(6367, -22612);
        encodedEntries[pos++] = decodeString(6366, -17357);
        encodedEntries[pos++] = decodeString(6353, -275);
        encodedEntries[pos++] = decodeString(6352, 6910);
        encodedEntries[pos++] = decodeString(6355, -19736);
        encodedEntries[pos++] = decodeString(6354, -7222);
        encodedEntries[pos++] = decodeString(6357, -6858);
        encodedEntries[pos++] = decodeString(6356, -25630);
        encodedEntries[pos++] = decodeString(6359, 22512);
        encodedEntries[pos++] = decodeString(6358, -22435);
        encodedEntries[pos++] = decodeString(6345, -3675);
        encodedEntries[pos++] = decodeString(6344, 5427);
        encodedEntries[pos++] = decodeString(6347, -23918);
        encodedEntries[pos++] = decodeString(6346, -16551);
        encodedEntries[pos++] = decodeString(6349, -32320);
        encodedEntries[pos++] = decodeString(6348, -8931);
        encodedEntries[pos++] = decodeString(6351, -1974);
        encodedEntries[pos++] = decodeString(6350, 16118);
        encodedEntries[pos++] = decodeString(6337, 13123);
        encodedEntries[pos++] = decodeString(6336, -18012);
        encodedEntries[pos++] = decodeString(6339, -5352);
        encodedEntries[pos++] = decodeString(6338, -232);
        encodedEntries[pos++] = decodeString(6341, -29744);
        encodedEntries[pos++] = decodeString(6340, -503);
        encodedEntries[pos++] = decodeString(6343, 4329);
        encodedEntries[pos++] = decodeString(6342, 13107);
        encodedEntries[pos++] = decodeString(6393, 20308);
        encodedEntries[pos++] = decodeString(6392, -7285);
        encodedEntries[pos++] = decodeString(6395, -16218);
        encodedEntries[pos++] = decodeString(6394, -23662);
        encodedEntries[pos++] = decodeString(6397, -7593);
        encodedEntries[pos++] = decodeString(6396, -14462);
        encodedEntries[pos++] = decodeString(6399, -14542);
        encodedEntries[pos++] = decodeString(6398, -1827);
        encodedEntries[pos++] = decodeString(6385, -16672);
        encodedEntries[pos++] = decodeString(6384, -13606);
        encodedEntries[pos++] = decodeString(6387, 27865);
        encodedEntries[pos++] = decodeString(6386, 12592);
        encodedEntries[pos++] = decodeString(6389, 24590);
        encodedEntries[pos++] = decodeString(6388, 2657);
        encodedEntries[pos++] = decodeString(6391, 29669);
        encodedEntries[pos++] = decodeString(6390, -25083);
        encodedEntries[pos++] = decodeString(6377, 3952);
        encodedEntries[pos++] = decodeString(6376, -14643);
        encodedEntries[pos++] = decodeString(6379, -30173);
        encodedEntries[pos++] = decodeString(6378, 26091);
        encodedEntries[pos++] = decodeString(6381, 10435);
        encodedEntries[pos++] = decodeString(6380, -1627);
        encodedEntries[pos++] = decodeString(6383, 6562);
        encodedEntries[pos++] = decodeString(6382, 20647);
        encodedEntries[pos++] = decodeString(6369, -1191);
        encodedEntries[pos++] = decodeString(6368, -24218);
        encodedEntries[pos++] = decodeString(6371, -29166);
        encodedEntries[pos++] = decodeString(6370, 32667);
        encodedEntries[pos++] = decodeString(6373, -5970);
        encodedEntries[pos++] = decodeString(6372, -1088);
        encodedEntries[pos++] = decodeString(6375, 4735);
        encodedEntries[pos++] = decodeString(6374, 32536);
        encodedEntries[pos++] = decodeString(6169, 12482);
        encodedEntries[pos++] = decodeString(6168, 23451);
        encodedEntries[pos++] = decodeString(6171, 13822);
        encodedEntries[pos++] = decodeString(6170, 13630);
        encodedEntries[pos++] = decodeString(6173, -4896);
        encodedEntries[pos++] = decodeString(6172, 26058);
        encodedEntries[pos++] = decodeString(6175, -7639);
        encodedEntries[pos++] = decodeString(6174, 13335);
        encodedEntries[pos++] = decodeString(6161, -19704);
        encodedEntries[pos++] = decodeString(6160, 28891);
        encodedEntries[pos++] = decodeString(6163, -26161);
        encodedEntries[pos++] = decodeString(6162, 13795);
        encodedEntries[pos++] = decodeString(6165, 13618);
        encodedEntries[pos++] = decodeString(6164, -18327);
        encodedEntries[pos++] = decodeString(6167, 28976);
        encodedEntries[pos++] = decodeString(6166, 7375);
        encodedEntries[pos++] = decodeString(6153, -19182);
        encodedEntries[pos++] = decodeString(6152, -28648);
        encodedEntries[pos++] = decodeString(6155, -14412);
        encodedEntries[pos++] = decodeString(6154, 16790);
        encodedEntries[pos++] = decodeString(6157, 25516);
        encodedEntries[pos++] = decodeString(6156, 23804);
        encodedEntries[pos++] = decodeString(6159, 15005);
        encodedEntries[pos++] = decodeString(6158, 19268);
        encodedEntries[pos++] = decodeString(6145, -12258);
        encodedEntries[pos++] = decodeString(6144, -12114);
        encodedEntries[pos++] = decodeString(6147, -5179);
        encodedEntries[pos++] = decodeString(6146, 3447);
        encodedEntries[pos++] = decodeString(6149, -12278);
        encodedEntries[pos++] = decodeString(6148, -24372);
        encodedEntries[pos++] = decodeString(6151, -12926);
        encodedEntries[pos++] = decodeString(6150, 21358);
        encodedEntries[pos++] = decodeString(6201, 6226);
        encodedEntries[pos++] = decodeString(6200, 11868);
        encodedEntries[pos++] = decodeString(6203, -2189);
        encodedEntries[pos++] = decodeString(6202, -6144);
        encodedEntries[pos++] = decodeString(6205, -20137);
        encodedEntries[pos++] = decodeString(6204, -14394);
        encodedEntries[pos++] = decodeString(6207, 27862);
        encodedEntries[pos++] = decodeString(6206, -6741);
        encodedEntries[pos++] = decodeString(6193, -22444);
        encodedEntries[pos++] = decodeString(6192, 8805);
        encodedEntries[pos++] = decodeString(6195, 23643);
        encodedEntries[pos++] = decodeString(6194, 24049);
        encodedEntries[pos++] = decodeString(6197, -14749);
        encodedEntries[pos++] = decodeString(6196, 9657);
        encodedEntries[pos++] = decodeString(6199, 2387);
        encodedEntries[pos++] = decodeString(6198, -14821);
        encodedEntries[pos++] = decodeString(6185, -3602);
        encodedEntries[pos++] = decodeString(6184, -10853);
        encodedEntries[pos++] = decodeString(6187, -26352);
        encodedEntries[pos++] = decodeString(6186, -1561);
        encodedEntries[pos++] = decodeString(6189, -1625);
        encodedEntries[pos++] = decodeString(6188, -945);
        encodedEntries[pos++] = decodeString(6191, -23350);
        encodedEntries[pos++] = decodeString(6190, 1330);
        encodedEntries[pos++] = decodeString(6177, 5281);
        encodedEntries[pos++] = decodeString(6176, 26731);
        encodedEntries[pos++] = decodeString(6179, 29659);
        encodedEntries[pos++] = decodeString(6178, 6331);
        encodedEntries[pos++] = decodeString(6181, -32680);
        encodedEntries[pos++] = decodeString(6180, 1022);
        encodedEntries[pos++] = decodeString(6183, -29999);
        encodedEntries[pos++] = decodeString(6182, -2889);
        encodedEntries[pos++] = decodeString(6233, -10093);
        encodedEntries[pos++] = decodeString(6232, 16051);
        encodedEntries[pos++] = decodeString(6235, -29988);
        encodedEntries[pos++] = decodeString(6234, -25195);
        encodedEntries[pos++] = decodeString(6237, -23267);
        encodedEntries[pos++] = decodeString(6236, -12969);
        encodedEntries[pos++] = decodeString(6239, -6953);
        encodedEntries[pos++] = decodeString(6238, -22663);
        encodedEntries[pos++] = decodeString(6225, -32571);
        encodedEntries[pos++] = decodeString(6224, 28265);
        encodedEntries[pos++] = decodeString(6227, 2154);
        encodedEntries[pos++] = decodeString(6226, -17676);
        encodedEntries[pos++] = decodeString(6229, -10758);
        encodedEntries[pos++] = decodeString(6228, 5959);
        encodedEntries[pos++] = decodeString(6231, 28841);
        encodedEntries[pos++] = decodeString(6230, -4536);
        encodedEntries[pos++] = decodeString(6217, -10381);
        encodedEntries[pos++] = decodeString(6216, -5269);
        encodedEntries[pos++] = decodeString(6219, -28741);
        encodedEntries[pos++] = decodeString(6218, -30876);
        encodedEntries[pos++] = decodeString(6221, 12352);
        encodedEntries[pos++] = decodeString(6220, 32476);
        encodedEntries[pos++] = decodeString(6223, 6897);
        encodedEntries[pos++] = decodeString(6222, 25445);
        encodedEntries[pos++] = decodeString(6209, 6207);
        encodedEntries[pos++] = decodeString(6208, -7482);
        encodedEntries[pos++] = decodeString(6211, 1636);
        encodedEntries[pos++] = decodeString(6210, -16012);
        encodedEntries[pos++] = decodeString(6213, 4557);
        encodedEntries[pos++] = decodeString(6212, 11948);
        encodedEntries[pos++] = decodeString(6215, 19589);
        encodedEntries[pos++] = decodeString(6214, -6337);
        encodedEntries[pos++] = decodeString(6265, 12560);
        encodedEntries[pos++] = decodeString(6264, -11810);
        encodedEntries[pos++] = decodeString(6267, 3186);
        encodedEntries[pos++] = decodeString(6266, 14197);
        encodedEntries[pos++] = decodeString(6269, 3472);
        encodedEntries[pos++] = decodeString(6268, -27340);
        encodedEntries[pos++] = decodeString(6271, 20170);
        encodedEntries[pos++] = decodeString(6270, -28878);
        encodedEntries[pos++] = decodeString(6257, -1231);
        encodedEntries[pos++] = decodeString(6256, 8452);
        encodedEntries[pos++] = decodeString(6259, 2561);
        encodedEntries[pos++] = decodeString(6258, 22124);
        encodedEntries[pos++] = decodeString(6261, -519);
        encodedEntries[pos++] = decodeString(6260, -27461);
        encodedEntries[pos++] = decodeString(6263, 25320);
        encodedEntries[pos++] = decodeString(6262, -11868);
        encodedEntries[pos++] = decodeString(6249, 6643);
        encodedEntries[pos++] = decodeString(6248, -2555);
        encodedEntries[pos++] = decodeString(6251, 32244);
        encodedEntries[pos++] = decodeString(6250, 25877);
        encodedEntries[pos++] = decodeString(6253, 2439);
        encodedEntries[pos++] = decodeString(6252, 10109);
        encodedEntries[pos++] = decodeString(6255, -25202);
        encodedEntries[pos++] = decodeString(6254, -30067);
        encodedEntries[pos++] = decodeString(6241, 2);
        encodedEntries[pos++] = decodeString(6240, 10114);
        encodedEntries[pos++] = decodeString(6243, 12126);
        encodedEntries[pos++] = decodeString(6242, -11715);
        encodedEntries[pos++] = decodeString(6245, 26474);
        encodedEntries[pos++] = decodeString(6244, 24028);
        encodedEntries[pos++] = decodeString(6247, 21075);
        encodedEntries[pos++] = decodeString(6246, -30236);
        // Index 4864 (4518 + 346). This is a useful checkpoint when counting lines to find which
        // call fills a given slot.
        encodedEntries[pos++] = decodeString(6553, 551);
        encodedEntries[pos++] = decodeString(6552, -1430);
        encodedEntries[pos++] = decodeString(6555, 30636);
        encodedEntries[pos++] = decodeString(6554, 23913);
        encodedEntries[pos++] = decodeString(6557, -16062);
        encodedEntries[pos++] = decodeString(6556, -5779);
        encodedEntries[pos++] = decodeString(6559, 10613);
        encodedEntries[pos++] = decodeString(6558, 9168);
        encodedEntries[pos++] = decodeString(6545, 17619);
        encodedEntries[pos++] = decodeString(6544, -26750);
        encodedEntries[pos++] = decodeString(6547, 4142);
        encodedEntries[pos++] = decodeString(6546, 28444);
        encodedEntries[pos++] = decodeString(6549, -15424);
        encodedEntries[pos++] = decodeString(6548, -25733);
        encodedEntries[pos++] = decodeString(6551, -27914);
        encodedEntries[pos++] = decodeString(6550, 14263);
        encodedEntries[pos++] = decodeString(6537, -9050);
        encodedEntries[pos++] = decodeString(6536, -14797);
        encodedEntries[pos++] = decodeString(6539, -14828);
        encodedEntries[pos++] = decodeString(6538, -13796);
        encodedEntries[pos++] = decodeString(6541, -1635);
        encodedEntries[pos++] = decodeString(6540, 32523);
        encodedEntries[pos++] = decodeString(6543, -28771);
        encodedEntries[pos++] = decodeString(6542, 21368);
        encodedEntries[pos++] = decodeString(6529, -9424);
        encodedEntries[pos++] = decodeString(6528, -22707);
        encodedEntries[pos++] = decodeString(6531, -20853);
        encodedEntries[pos++] = decodeString(6530, -7186);
        encodedEntries[pos++] = decodeString(6533, 2290);
        encodedEntries[pos++] = decodeString(6532, -15132);
        encodedEntries[pos++] = decodeString(6535, 17322);
        encodedEntries[pos++] = decodeString(6534, 7780);
        encodedEntries[pos++] = decodeString(6585, -13739);
        encodedEntries[pos++] = decodeString(6584, 3884);
        encodedEntries[pos++] = decodeString(6587, -13579);
        encodedEntries[pos++] = decodeString(6586, 19507);
        encodedEntries[pos++] = decodeString(6589, 21851);
        encodedEntries[pos++] = decodeString(6588, -12742);
        encodedEntries[pos++] = decodeString(6591, -19412);
        encodedEntries[pos++] = decodeString(6590, 25352);
        encodedEntries[pos++] = decodeString(6577, -20735);
        encodedEntries[pos++] = decodeString(6576, -3736);
        encodedEntries[pos++] = decodeString(6579, -20094);
        encodedEntries[pos++] = decodeString(6578, 22012);
        encodedEntries[pos++] = decodeString(6581, 14917);
        encodedEntries[pos++] = decodeString(6580, -28286);
        encodedEntries[pos++] = decodeString(6583, 25618);
        encodedEntries[pos++] = decodeString(6582, -11927);
        encodedEntries[pos++] = decodeString(6569, 16517);
        encodedEntries[pos++] = decodeString(6568, -11763);
        encodedEntries[pos++] = decodeString(6571, 30370);
        encodedEntries[pos++] = decodeString(6570, 27844);
        encodedEntries[pos++] = decodeString(6573, 24071);
        encodedEntries[pos++] = decodeString(6572, 2461);
        encodedEntries[pos++] = decodeString(6575, -22209);
        encodedEntries[pos++] = decodeString(6574, 10729);
        encodedEntries[pos++] = decodeString(6561, 20604);
        encodedEntries[pos++] = decodeString(6560, -31937);
        encodedEntries[pos++] = decodeString(6563, 21400);
        encodedEntries[pos++] = decodeString(6562, -31904);
        encodedEntries[pos++] = decodeString(6565, 17192);
        encodedEntries[pos++] = decodeString(6564, -5199);
        encodedEntries[pos++] = decodeString(6567, -28148);
        encodedEntries[pos++] = decodeString(6566, -10876);
        encodedEntries[pos++] = decodeString(6617, -7374);
        encodedEntries[pos++] = decodeString(6616, 3621);
        encodedEntries[pos++] = decodeString(6619, -23096);
        encodedEntries[pos++] = decodeString(6618, -9884);
        encodedEntries[pos++] = decodeString(6621, 24161);
        encodedEntries[pos++] = decodeString(6620, 14779);
        encodedEntries[pos++] = decodeString(6623, 294);
        encodedEntries[pos++] = decodeString(6622, -29299);
        encodedEntries[pos++] = decodeString(6609, -9396);
        encodedEntries[pos++] = decodeString(6608, 13645);
        encodedEntries[pos++] = decodeString(6611, 10123);
        encodedEntries[pos++] = decodeString(6610, 991);
        encodedEntries[pos++] = decodeString(6613, -841);
        encodedEntries[pos++] = decodeString(6612, -10914);
        encodedEntries[pos++] = decodeString(6615, -25100);
        encodedEntries[pos++] = decodeString(6614, -27651);
        encodedEntries[pos++] = decodeString(6601, -15655);
        encodedEntries[pos++] = decodeString(6600, 15102);
        encodedEntries[pos++] = decodeString(6603, 13160);
        encodedEntries[pos++] = decodeString(6602, 17567);
        encodedEntries[pos++] = decodeString(6605, -17205);
        encodedEntries[pos++] = decodeString(6604, -26215);
        encodedEntries[pos++] = decodeString(6607, -16089);
        encodedEntries[pos++] = decodeString(6606, 24801);
        encodedEntries[pos++] = decodeString(6593, -14426);
        encodedEntries[pos++] = decodeString(6592, 1666);
        encodedEntries[pos++] = decodeString(6595, -7854);
        encodedEntries[pos++] = decodeString(6594, 8174);
        encodedEntries[pos++] = decodeString(6597, 3026);
        encodedEntries[pos++] = decodeString(6596, -8742);
        encodedEntries[pos++] = decodeString(6599, 26070);
        encodedEntries[pos++] = decodeString(6598, -28637);
        encodedEntries[pos++] = decodeString(6649, -24258);
        encodedEntries[pos++] = decodeString(6648, -21217);
        encodedEntries[pos++] = decodeString(6651, -13620);
        encodedEntries[pos++] = decodeString(6650, 16127);
        encodedEntries[pos++] = decodeString(6653, 31871);
        encodedEntries[pos++] = decodeString(6652, -26180);
        encodedEntries[pos++] = decodeString(6655, -2412);
        encodedEntries[pos++] = decodeString(6654, 14235);
        encodedEntries[pos++] = decodeString(6641, 14598);
        encodedEntries[pos++] = decodeString(6640, 17818);
        encodedEntries[pos++] = decodeString(6643, 21174);
        encodedEntries[pos++] = decodeString(6642, 17073);
        encodedEntries[pos++] = decodeString(6645, 22071);
        encodedEntries[pos++] = decodeString(6644, 19996);
        encodedEntries[pos++] = decodeString(6647, 11783);
        encodedEntries[pos++] = decodeString(6646, -29778);
        encodedEntries[pos++] = decodeString(6633, 3660);
        encodedEntries[pos++] = decodeString(6632, -7193);
        encodedEntries[pos++] = decodeString(6635, 15726);
        encodedEntries[pos++] = decodeString(6634, 4701);
        encodedEntries[pos++] = decodeString(6637, -1147);
        encodedEntries[pos++] = decodeString(6636, 12588);
        encodedEntries[pos++] = decodeString(6639, -15286);
        encodedEntries[pos++] = decodeString(6638, -12754);
        encodedEntries[pos++] = decodeString(6625, 14028);
        encodedEntries[pos++] = decodeString(6624, 29306);
        encodedEntries[pos++] = decodeString(6627, -3380);
        encodedEntries[pos++] = decodeString(6626, 22619);
        encodedEntries[pos++] = decodeString(6629, 9979);
        encodedEntries[pos++] = decodeString(6628, 5234);
        encodedEntries[pos++] = decodeString(6631, -31713);
        encodedEntries[pos++] = decodeString(6630, -2707);
        encodedEntries[pos++] = decodeString(6425, 19362);
        encodedEntries[pos++] = decodeString(6424, 9206);
        encodedEntries[pos++] = decodeString(6427, 21393);
        encodedEntries[pos++] = decodeString(6426, 31919);
        encodedEntries[pos++] = decodeString(6429, -30425);
        encodedEntries[pos++] = decodeString(6428, -27772);
        encodedEntries[pos++] = decodeString(6431, -22991);
        encodedEntries[pos++] = decodeString(6430, 5682);
        encodedEntries[pos++] = decodeString(6417, -27196);
        encodedEntries[pos++] = decodeString(6416, 17340);
        encodedEntries[pos++] = decodeString(6419, 2653);
        encodedEntries[pos++] = decodeString(6418, -19049);
        encodedEntries[pos++] = decodeString(6421, -24874);
        encodedEntries[pos++] = decodeString(6420, 19598);
        encodedEntries[pos++] = decodeString(6423, 22255);
        encodedEntries[pos++] = decodeString(6422, -7591);
        encodedEntries[pos++] = decodeString(6409, 5700);
        encodedEntries[pos++] = decodeString(6408, -18588);
        encodedEntries[pos++] = decodeString(6411, -10885);
        encodedEntries[pos++] = decodeString(6410, 30008);
        encodedEntries[pos++] = decodeString(6413, -27523);
        encodedEntries[pos++] = decodeString(6412, 26192);
        encodedEntries[pos++] = decodeString(6415, -10842);
        encodedEntries[pos++] = decodeString(6414, 9921);
        encodedEntries[pos++] = decodeString(6401, 17149);
        encodedEntries[pos++] = decodeString(6400, 766);
        encodedEntries[pos++] = decodeString(6403, 31549);
        encodedEntries[pos++] = decodeString(6402, 6520);
        encodedEntries[pos++] = decodeString(6405, -19304);
        encodedEntries[pos++] = decodeString(6404, -23528);
        encodedEntries[pos++] = decodeString(6407, 27065);
        encodedEntries[pos++] = decodeString(6406, 1459);
        encodedEntries[pos++] = decodeString(6457, 8175);
        encodedEntries[pos++] = decodeString(6456, 15414);
        encodedEntries[pos++] = decodeString(6459, -13260);
        encodedEntries[pos++] = decodeString(6458, -21264);
        encodedEntries[pos++] = decodeString(6461, 13051);
        encodedEntries[pos++] = decodeString(6460, -20299);
        encodedEntries[pos++] = decodeString(6463, 20854);
        encodedEntries[pos++] = decodeString(6462, -372);
        encodedEntries[pos++] = decodeString(6449, -9951);
        encodedEntries[pos++] = decodeString(6448, -8668);
        encodedEntries[pos++] = decodeString(6451, 3984);
        encodedEntries[pos++] = decodeString(6450, 25488);
        encodedEntries[pos++] = decodeString(6453, 3336);
        encodedEntries[pos++] = decodeString(6452, -27453);
        encodedEntries[pos++] = decodeString(6455, 30421);
        encodedEntries[pos++] = decodeString(6454, -15070);
        encodedEntries[pos++] = decodeString(6441, -15669);
        encodedEntries[pos++] = decodeString(6440, -21804);
        encodedEntries[pos++] = decodeString(6443, 31829);
        encodedEntries[pos++] = decodeString(6442, -20725);
        encodedEntries[pos++] = decodeString(6445, -23672);
        encodedEntries[pos++] = decodeString(6444, -6391);
        encodedEntries[pos++] = decodeString(6447, 3247);
        encodedEntries[pos++] = decodeString(6446, 15579);
        encodedEntries[pos++] = decodeString(6433, -8604);
        encodedEntries[pos++] = decodeString(6432, -1355);
        encodedEntries[pos++] = decodeString(6435, 21456);
        encodedEntries[pos++] = decodeString(6434, -12549);
        encodedEntries[pos++] = decodeString(6437, 14776);
        encodedEntries[pos++] = decodeString(6436, -22203);
        encodedEntries[pos++] = decodeString(6439, 1510);
        encodedEntries[pos++] = decodeString(6438, -389);
        encodedEntries[pos++] = decodeString(6489, 27375);
        encodedEntries[pos++] = decodeString(6488, 29619);
        encodedEntries[pos++] = decodeString(6491, -26277);
        encodedEntries[pos++] = decodeString(6490, -7745);
        encodedEntries[pos++] = decodeString(6493, -12528);
        encodedEntries[pos++] = decodeString(6492, -4099);
        encodedEntries[pos++] = decodeString(6495, -2741);
        encodedEntries[pos++] = decodeString(6494, 25362);
        encodedEntries[pos++] = decodeString(6481, -10873);
        encodedEntries[pos++] = decodeString(6480, 7140);
        encodedEntries[pos++] = decodeString(6483, -17262);
        encodedEntries[pos++] = decodeString(6482, 18192);
        encodedEntries[pos++] = decodeString(6485, 7075);
        encodedEntries[pos++] = decodeString(6484, -27493);
        encodedEntries[pos++] = decodeString(6487, -30917);
        encodedEntries[pos++] = decodeString(6486, -5722);
        encodedEntries[pos++] = decodeString(6473, 26178);
        encodedEntries[pos++] = decodeString(6472, -9599);
        encodedEntries[pos++] = decodeString(6475, -27527);
        encodedEntries[pos++] = decodeString(6474, -6672);
        encodedEntries[pos++] = decodeString(6477, -8990);
        encodedEntries[pos++] = decodeString(6476, 7572);
        encodedEntries[pos++] = decodeString(6479, -18886);
        encodedEntries[pos++] = decodeString(6478, -14236);
        encodedEntries[pos++] = decodeString(6465, -26248);
        encodedEntries[pos++] = decodeString(6464, -7719);
        encodedEntries[pos++] = decodeString(6467, 4315);
        encodedEntries[pos++] = decodeString(6466, -25269);
        encodedEntries[pos++] = decodeString(6469, -8839);
        encodedEntries[pos++] = decodeString(6468, -4526);
        encodedEntries[pos++] = decodeString(6471, 26332);
        encodedEntries[pos++] = decodeString(6470, -9387);
        encodedEntries[pos++] = decodeString(6521, 31408);
        encodedEntries[pos++] = decodeString(6520, -6061);
        encodedEntries[pos++] = decodeString(6523, -26802);
        encodedEntries[pos++] = decodeString(6522, 25187);
        encodedEntries[pos++] = decodeString(6525, 6806);
        encodedEntries[pos++] = decodeString(6524, -21867);
        encodedEntries[pos++] = decodeString(6527, 32368);
        encodedEntries[pos++] = decodeString(6526, 26052);
        encodedEntries[pos++] = decodeString(6513, 9698);
        encodedEntries[pos++] = decodeString(6512, -17964);
        encodedEntries[pos++] = decodeString(6515, -23928);
        encodedEntries[pos++] = decodeString(6514, -7928);
        encodedEntries[pos++] = decodeString(6517, 16925);
        encodedEntries[pos++] = decodeString(6516, -24221);
        encodedEntries[pos++] = decodeString(6519, -27690);
        encodedEntries[pos++] = decodeString(6518, 10802);
        encodedEntries[pos++] = decodeString(6505, -20055);
        encodedEntries[pos++] = decodeString(6504, 27987);
        encodedEntries[pos++] = decodeString(6507, 19750);
        encodedEntries[pos++] = decodeString(6506, 29064);
        encodedEntries[pos++] = decodeString(6509, 12521);
        encodedEntries[pos++] = decodeString(6508, -6416);
        encodedEntries[pos++] = decodeString(6511, -8851);
        encodedEntries[pos++] = decodeString(6510, -28129);
        encodedEntries[pos++] = decodeString(6497, 7293);
        encodedEntries[pos++] = decodeString(6496, -27208);
        encodedEntries[pos++] = decodeString(6499, 1676);
        encodedEntries[pos++] = decodeString(6498, 6497);
        encodedEntries[pos++] = decodeString(6501, -3651);
        encodedEntries[pos++] = decodeString(6500, -10123);
        encodedEntries[pos++] = decodeString(6503, 192);
        encodedEntries[pos++] = decodeString(6502, -13354);
        // Index 5120 (4518 + 602).
        encodedEntries[pos++] = decodeString(7833, 24524);
        encodedEntries[pos++] = decodeString(7832, 25946);
        encodedEntries[pos++] = decodeString(7835, 5368);
        encodedEntries[pos++] = decodeString(7834, 19410);
        encodedEntries[pos++] = decodeString(7837, 10976);
        encodedEntries[pos++] = decodeString(7836, 8440);
        encodedEntries[pos++] = decodeString(7839, -31186);
        encodedEntries[pos++] = decodeString(7838, 1976);
        encodedEntries[pos++] = decodeString(7825, -3688);
        encodedEntries[pos++] = decodeString(7824, 29605);
        encodedEntries[pos++] = decodeString(7827, -21457);
        encodedEntries[pos++] = decodeString(7826, 8359);
        encodedEntries[pos++] = decodeString(7829, 5839);
        encodedEntries[pos++] = decodeString(7828, -19453);
        encodedEntries[pos++] = decodeString(7831, -20087);
        encodedEntries[pos++] = decodeString(7830, -22344);
        encodedEntries[pos++] = decodeString(7817, 10008);
        encodedEntries[pos++] = decodeString(7816, -28594);
        encodedEntries[pos++] = decodeString(7819, 13510);
        encodedEntries[pos++] = decodeString(7818, 11624);
        encodedEntries[pos++] = decodeString(7821, -21162);
        encodedEntries[pos++] = decodeString(7820, -16240);
        encodedEntries[pos++] = decodeString(7823, -14414);
        encodedEntries[pos++] = decodeString(7822, -15906);
        encodedEntries[pos++] = decodeString(7809, -18674);
        encodedEntries[pos++] = decodeString(7808, 16516);
        encodedEntries[pos++] = decodeString(7811, -12135);
        encodedEntries[pos++] = decodeString(7810, -12273);
        encodedEntries[pos++] = decodeString(7813, 2278);
        encodedEntries[pos++] = decodeString(7812, -4358);
        encodedEntries[pos++] = decodeString(7815, -23500);
        encodedEntries[pos++] = decodeString(7814, 5581);
        encodedEntries[pos++] = decodeString(7865, 17884);
        encodedEntries[pos++] = decodeString(7864, 22405);
        encodedEntries[pos++] = decodeString(7867, 28256);
        encodedEntries[pos++] = decodeString(7866, 9334);
        encodedEntries[pos++] = decodeString(7869, -32394);
        encodedEntries[pos++] = decodeString(7868, -23567);
        encodedEntries[pos++] = decodeString(7871, -22589);
        encodedEntries[pos++] = decodeString(7870, -26426);
        encodedEntries[pos++] = decodeString(7857, 25110);
        encodedEntries[pos++] = decodeString(7856, -17288);
        encodedEntries[pos++] = decodeString(7859, 20912);
        encodedEntries[pos++] = decodeString(7858, 17252);
        encodedEntries[pos++] = decodeString(7861, 7979);
        encodedEntries[pos++] = decodeString(7860, -31946);
        encodedEntries[pos++] = decodeString(7863, 11250);
        encodedEntries[pos++] = decodeString(7862, -23246);
        encodedEntries[pos++] = decodeString(7849, -18520);
        encodedEntries[pos++] = decodeString(7848, 25994);
        encodedEntries[pos++] = decodeString(7851, 5883);
        encodedEntries[pos++] = decodeString(7850, -6313);
        encodedEntries[pos++] = decodeString(7853, -25092);
        encodedEntries[pos++] = decodeString(7852, -980);
        encodedEntries[pos++] = decodeString(7855, 10172);
        encodedEntries[pos++] = decodeString(7854, 31143);
        encodedEntries[pos++] = decodeString(7841, -17955);
        encodedEntries[pos++] = decodeString(7840, -9858);
        encodedEntries[pos++] = decodeString(7843, 10257);
        encodedEntries[pos++] = decodeString(7842, -11877);
        encodedEntries[pos++] = decodeString(7845, 15140);
        encodedEntries[pos++] = decodeString(7844, -2613);
        encodedEntries[pos++] = decodeString(7847, -14947);
        encodedEntries[pos++] = decodeString(7846, -1188);
        encodedEntries[pos++] = decodeString(7897, 13911);
        encodedEntries[pos++] = decodeString(7896, 30157);
        encodedEntries[pos++] = decodeString(7899, -3347);
        encodedEntries[pos++] = decodeString(7898, -25958);
        encodedEntries[pos++] = decodeString(7901, 24133);
        encodedEntries[pos++] = decodeString(7900, -13172);
        encodedEntries[pos++] = decodeString(7903, 28145);
        encodedEntries[pos++] = decodeString(7902, -29136);
        encodedEntries[pos++] = decodeString(7889, -30069);
        encodedEntries[pos++] = decodeString(7888, 19732);
        encodedEntries[pos++] = decodeString(7891, 4231);
        encodedEntries[pos++] = decodeString(7890, 19089);
        encodedEntries[pos++] = decodeString(7893, 32611);
        encodedEntries[pos++] = decodeString(7892, -29043);
        encodedEntries[pos++] = decodeString(7895, -31850);
        encodedEntries[pos++] = decodeString(7894, -7937);
        encodedEntries[pos++] = decodeString(7881, -20058);
        encodedEntries[pos++] = decodeString(7880, 2579);
        encodedEntries[pos++] = decodeString(7883, 202);
        encodedEntries[pos++] = decodeString(7882, -18374);
        encodedEntries[pos++] = decodeString(7885, -29233);
        encodedEntries[pos++] = decodeString(7884, -27264);
        encodedEntries[pos++] = decodeString(7887, 32430);
        encodedEntries[pos++] = decodeString(7886, 25741);
        encodedEntries[pos++] = decodeString(7873, 21992);
        encodedEntries[pos++] = decodeString(7872, -27392);
        encodedEntries[pos++] = decodeString(7875, -29354);
        encodedEntries[pos++] = decodeString(7874, 28156);
        encodedEntries[pos++] = decodeString(7877, 13810);
        encodedEntries[pos++] = decodeString(7876, -11749);
        encodedEntries[pos++] = decodeString(7879, 27027);
        encodedEntries[pos++] = decodeString(7878, -21547);
        encodedEntries[pos++] = decodeString(7929, 15208);
        encodedEntries[pos++] = decodeString(7928, 10645);
        encodedEntries[pos++] = decodeString(7931, -29654);
        encodedEntries[pos++] = decodeString(7930, 29508);
        encodedEntries[pos++] = decodeString(7933, -15424);
        encodedEntries[pos++] = decodeString(7932, -7287);
        encodedEntries[pos++] = decodeString(7935, -31605);
        encodedEntries[pos++] = decodeString(7934, 12299);
        encodedEntries[pos++] = decodeString(7921, 10060);
        encodedEntries[pos++] = decodeString(7920, 6678);
        encodedEntries[pos++] = decodeString(7923, -7476);
        encodedEntries[pos++] = decodeString(7922, -26425);
        encodedEntries[pos++] = decodeString(7925, 18169);
        encodedEntries[pos++] = decodeString(7924, -11771);
        encodedEntries[pos++] = decodeString(7927, -12471);
        encodedEntries[pos++] = decodeString(7926, 6490);
        encodedEntries[pos++] = decodeString(7913, 25670);
        encodedEntries[pos++] = decodeString(7912, -16983);
        encodedEntries[pos++] = decodeString(7915, -26856);
        encodedEntries[pos++] = decodeString(7914, -12974);
        encodedEntries[pos++] = decodeString(7917, -19470);
        encodedEntries[pos++] = decodeString(7916, -18323);
        encodedEntries[pos++] = decodeString(7919, -20411);
        encodedEntries[pos++] = decodeString(7918, -3037);
        encodedEntries[pos++] = decodeString(7905, -8414);
        encodedEntries[pos++] = decodeString(7904, -18415);
        encodedEntries[pos++] = decodeString(7907, 17284);
        encodedEntries[pos++] = decodeString(7906, 6122);
        encodedEntries[pos++] = decodeString(7909, 26831);
        encodedEntries[pos++] = decodeString(7908, -7265);
        encodedEntries[pos++] = decodeString(7911, -31552);
        encodedEntries[pos++] = decodeString(7910, 32610);
        encodedEntries[pos++] = decodeString(7705, 12372);
        encodedEntries[pos++] = decodeString(7704, -12311);
        encodedEntries[pos++] = decodeString(7707, -25254);
        encodedEntries[pos++] = decodeString(7706, 12649);
        encodedEntries[pos++] = decodeString(7709, 17525);
        encodedEntries[pos++] = decodeString(7708, -10889);
        encodedEntries[pos++] = decodeString(7711, -26866);
        encodedEntries[pos++] = decodeString(7710, 32223);
        encodedEntries[pos++] = decodeString(7697, -20278);
        encodedEntries[pos++] = decodeString(7696, 27225);
        encodedEntries[pos++] = decodeString(7699, 5121);
        encodedEntries[pos++] = decodeString(7698, -19057);
        encodedEntries[pos++] = decodeString(7701, -25885);
        encodedEntries[pos++] = decodeString(7700, -29115);
        encodedEntries[pos++] = decodeString(7703, -10904);
        encodedEntries[pos++] = decodeString(7702, -22302);
        encodedEntries[pos++] = decodeString(7689, -12438);
        encodedEntries[pos++] = decodeString(7688, 4482);
        encodedEntries[pos++] = decodeString(7691, -25517);
        encodedEntries[pos++] = decodeString(7690, -2074);
        encodedEntries[pos++] = decodeString(7693, 7719);
        encodedEntries[pos++] = decodeString(7692, -19806);
        encodedEntries[pos++] = decodeString(7695, -2553);
        encodedEntries[pos++] = decodeString(7694, 16026);
        encodedEntries[pos++] = decodeString(7681, 20815);
        encodedEntries[pos++] = decodeString(7680, 26374);
        encodedEntries[pos++] = decodeString(7683, -102);
        encodedEntries[pos++] = decodeString(7682, 2308);
        encodedEntries[pos++] = decodeString(7685, -31940);
        encodedEntries[pos++] = decodeString(7684, 16312);
        encodedEntries[pos++] = decodeString(7687, -12460);
        encodedEntries[pos++] = decodeString(7686, -17337);
        encodedEntries[pos++] = decodeString(7737, 24007);
        encodedEntries[pos++] = decodeString(7736, -7750);
        encodedEntries[pos++] = decodeString(7739, -1242);
        encodedEntries[pos++] = decodeString(7738, 7825);
        encodedEntries[pos++] = decodeString(7741, 22296);
        encodedEntries[pos++] = decodeString(7740, -26038);
        encodedEntries[pos++] = decodeString(7743, 7256);
        encodedEntries[pos++] = decodeString(7742, 32173);
        encodedEntries[pos++] = decodeString(7729, -28760);
        encodedEntries[pos++] = decodeString(7728, -29720);
        encodedEntries[pos++] = decodeString(7731, 23056);
        encodedEntries[pos++] = decodeString(7730, -20850);
        encodedEntries[pos++] = decodeString(7733, 12029);
        encodedEntries[pos++] = decodeString(7732, 22030);
        encodedEntries[pos++] = decodeString(7735, -14947);
        encodedEntries[pos++] = decodeString(7734, -7421);
        encodedEntries[pos++] = decodeString(7721, -17182);
        encodedEntries[pos++] = decodeString(7720, 9227);
        encodedEntries[pos++] = decodeString(7723, 8687);
        encodedEntries[pos++] = decodeString(7722, -19869);
        encodedEntries[pos++] = decodeString(7725, 22199);
        encodedEntries[pos++] = decodeString(7724, 22936);
        encodedEntries[pos++] = decodeString(7727, -11617);
        encodedEntries[pos++] = decodeString(7726, -3348);
        encodedEntries[pos++] = decodeString(7713, -11268);
        encodedEntries[pos++] = decodeString(7712, -28627);
        encodedEntries[pos++] = decodeString(7715, 21584);
        encodedEntries[pos++] = decodeString(7714, -30118);
        encodedEntries[pos++] = decodeString(7717, 30260);
        encodedEntries[pos++] = decodeString(7716, 3773);
        encodedEntries[pos++] = decodeString(7719, 22562);
        encodedEntries[pos++] = decodeString(7718, 4823);
        encodedEntries[pos++] = decodeString(7769, 13350);
        encodedEntries[pos++] = decodeString(7768, -6186);
        encodedEntries[pos++] = decodeString(7771, 14995);
        encodedEntries[pos++] = decodeString(7770, -21292);
        encodedEntries[pos++] = decodeString(7773, -10286);
        encodedEntries[pos++] = decodeString(7772, 17556);
        encodedEntries[pos++] = decodeString(7775, -28257);
        encodedEntries[pos++] = decodeString(7774, 12445);
        encodedEntries[pos++] = decodeString(7761, -25055);
        encodedEntries[pos++] = decodeString(7760, 22997);
        encodedEntries[pos++] = decodeString(7763, -11451);
        encodedEntries[pos++] = decodeString(7762, -8144);
        encodedEntries[pos++] = decodeString(7765, -32680);
        encodedEntries[pos++] = decodeString(7764, 14030);
        encodedEntries[pos++] = decodeString(7767, -587);
        encodedEntries[pos++] = decodeString(7766, -11883);
        encodedEntries[pos++] = decodeString(7753, 6368);
        encodedEntries[pos++] = decodeString(7752, -13933);
        encodedEntries[pos++] = decodeString(7755, -2065);
        encodedEntries[pos++] = decodeString(7754, -20225);
        encodedEntries[pos++] = decodeString(7757, -1212);
        encodedEntries[pos++] = decodeString(7756, 836);
        encodedEntries[pos++] = decodeString(7759, -14125);
        encodedEntries[pos++] = decodeString(7758, -17032);
        encodedEntries[pos++] = decodeString(7745, 18014);
        encodedEntries[pos++] = decodeString(7744, 1463);
        encodedEntries[pos++] = decodeString(7747, 22571);
        encodedEntries[pos++] = decodeString(7746, -31394);
        encodedEntries[pos++] = decodeString(7749, 30913);
        encodedEntries[pos++] = decodeString(7748, -5829);
        encodedEntries[pos++] = decodeString(7751, -1633);
        encodedEntries[pos++] = decodeString(7750, 5999);
        encodedEntries[pos++] = decodeString(7801, -8001);
        encodedEntries[pos++] = decodeString(7800, -24040);
        encodedEntries[pos++] = decodeString(7803, -7438);
        encodedEntries[pos++] = decodeString(7802, -19790);
        encodedEntries[pos++] = decodeString(7805, -24691);
        encodedEntries[pos++] = decodeString(7804, -25788);
        encodedEntries[pos++] = decodeString(7807, 32077);
        encodedEntries[pos++] = decodeString(7806, -6133);
        encodedEntries[pos++] = decodeString(7793, -27571);
        encodedEntries[pos++] = decodeString(7792, -2756);
        encodedEntries[pos++] = decodeString(7795, 10849);
        encodedEntries[pos++] = decodeString(7794, -16573);
        encodedEntries[pos++] = decodeString(7797, 20647);
        encodedEntries[pos++] = decodeString(7796, 21419);
        encodedEntries[pos++] = decodeString(7799, -1372);
        encodedEntries[pos++] = decodeString(7798, -25516);
        encodedEntries[pos++] = decodeString(7785, 30889);
        encodedEntries[pos++] = decodeString(7784, -14820);
        encodedEntries[pos++] = decodeString(7787, 32759);
        encodedEntries[pos++] = decodeString(7786, 6414);
        encodedEntries[pos++] = decodeString(7789, -12512);
        encodedEntries[pos++] = decodeString(7788, 5447);
        encodedEntries[pos++] = decodeString(7791, 19404);
        encodedEntries[pos++] = decodeString(7790, -12610);
        encodedEntries[pos++] = decodeString(7777, 32496);
        encodedEntries[pos++] = decodeString(7776, -19784);
        encodedEntries[pos++] = decodeString(7779, 2908);
        encodedEntries[pos++] = decodeString(7778, 26660);
        encodedEntries[pos++] = decodeString(7781, -8632);
        encodedEntries[pos++] = decodeString(7780, 4370);
        encodedEntries[pos++] = decodeString(7783, 21891);
        encodedEntries[pos++] = decodeString(7782, 4009);
        // Index 5376 (4518 + 858).
        encodedEntries[pos++] = decodeString(8089, 17523);
        encodedEntries[pos++] = decodeString(8088, -19428);
        encodedEntries[pos++] = decodeString(8091, 29575);
        encodedEntries[pos++] = decodeString(8090, 310);
        encodedEntries[pos++] = decodeString(8093, -27447);
        encodedEntries[pos++] = decodeString(8092, 22797);
        encodedEntries[pos++] = decodeString(8095, 24515);
        encodedEntries[pos++] = decodeString(8094, 14905);
        encodedEntries[pos++] = decodeString(8081, 20564);
        encodedEntries[pos++] = decodeString(8080, 23837);
        encodedEntries[pos++] = decodeString(8083, -16984);
        encodedEntries[pos++] = decodeString(8082, 27498);
        encodedEntries[pos++] = decodeString(8085, 25855);
        encodedEntries[pos++] = decodeString(8084, 2306);
        encodedEntries[pos++] = decodeString(8087, 6738);
        encodedEntries[pos++] = decodeString(8086, -32321);
        encodedEntries[pos++] = decodeString(8073, 32271);
        encodedEntries[pos++] = decodeString(8072, 9260);
        encodedEntries[pos++] = decodeString(8075, -15732);
        encodedEntries[pos++] = decodeString(8074, 18142);
        encodedEntries[pos++] = decodeString(8077, 23858);
        encodedEntries[pos++] = decodeString(8076, 24822);
        encodedEntries[pos++] = decodeString(8079, 18167);
        encodedEntries[pos++] = decodeString(8078, 30530);
        encodedEntries[pos++] = decodeString(8065, -10131);
        encodedEntries[pos++] = decodeString(8064, -31541);
        encodedEntries[pos++] = decodeString(8067, 19493);
        encodedEntries[pos++] = decodeString(8066, -13221);
        encodedEntries[pos++] = decodeString(8069, 12327);
        encodedEntries[pos++] = decodeString(8068, -26732);
        encodedEntries[pos++] = decodeString(8071, 32233);
        encodedEntries[pos++] = decodeString(8070, 16183);
        encodedEntries[pos++] = decodeString(8121, 22438);
        encodedEntries[pos++] = decodeString(8120, 13789);
        encodedEntries[pos++] = decodeString(8123, -14163);
        encodedEntries[pos++] = decodeString(8122, -9449);
        encodedEntries[pos++] = decodeString(8125, 15095);
        encodedEntries[pos++] = decodeString(8124, 19639);
        encodedEntries[pos++] = decodeString(8127, -12220);
        encodedEntries[pos++] = decodeString(8126, 24414);
        encodedEntries[pos++] = decodeString(8113, -24818);
        encodedEntries[pos++] = decodeString(8112, 8281);
        encodedEntries[pos++] = decodeString(8115, 17031);
        encodedEntries[pos++] = decodeString(8114, -12782);
        encodedEntries[pos++] = decodeString(8117, 3949);
        encodedEntries[pos++] = decodeString(8116, 12315);
        encodedEntries[pos++] = decodeString(8119, -25675);
        encodedEntries[pos++] = decodeString(8118, -31027);
        encodedEntries[pos++] = decodeString(8105, -1094);
        encodedEntries[pos++] = decodeString(8104, 17775);
        encodedEntries[pos++] = decodeString(8107, 8438);
        encodedEntries[pos++] = decodeString(8106, -20033);
        encodedEntries[pos++] = decodeString(8109, 21647);
        encodedEntries[pos++] = decodeString(8108, 2791);
        encodedEntries[pos++] = decodeString(8111, 14172);
        encodedEntries[pos++] = decodeString(8110, 10674);
        encodedEntries[pos++] = decodeString(8097, 20547);
        encodedEntries[pos++] = decodeString(8096, 11951);
        encodedEntries[pos++] = decodeString(8099, -4776);
        encodedEntries[pos++] = decodeString(8098, 20361);
        encodedEntries[pos++] = decodeString(8101, 3352);
        encodedEntries[pos++] = decodeString(8100, -29809);
        encodedEntries[pos++] = decodeString(8103, 16452);
        encodedEntries[pos++] = decodeString(8102, -15574);
        encodedEntries[pos++] = decodeString(8153, -26271);
        encodedEntries[pos++] = decodeString(8152, 4896);
        encodedEntries[pos++] = decodeString(8155, -162);
        encodedEntries[pos++] = decodeString(8154, 28862);
        encodedEntries[pos++] = decodeString(8157, 13228);
        encodedEntries[pos++] = decodeString(8156, 5364);
        encodedEntries[pos++] = decodeString(8159, 14464);
        encodedEntries[pos++] = decodeString(8158, -27194);
        encodedEntries[pos++] = decodeString(8145, 25616);
        encodedEntries[pos++] = decodeString(8144, -1633);
        encodedEntries[pos++] = decodeString(8147, -18844);
        encodedEntries[pos++] = decodeString(8146, 690);
        encodedEntries[pos++] = decodeString(8149, -12403);
        encodedEntries[pos++] = decodeString(8148, -14786);
        encodedEntries[pos++] = decodeString(8151, 3145);
        encodedEntries[pos++] = decodeString(8150, -25079);
        encodedEntries[pos++] = decodeString(8137, -25870);
        encodedEntries[pos++] = decodeString(8136, -28432);
        encodedEntries[pos++] = decodeString(8139, 8771);
        encodedEntries[pos++] = decodeString(8138, 13393);
        encodedEntries[pos++] = decodeString(8141, -6113);
        encodedEntries[pos++] = decodeString(8140, 5677);
        encodedEntries[pos++] = decodeString(8143, 31312);
        encodedEntries[pos++] = decodeString(8142, -30913);
        encodedEntries[pos++] = decodeString(8129, -22751);
        encodedEntries[pos++] = decodeString(8128, -9289);
        encodedEntries[pos++] = decodeString(8131, 26);
        encodedEntries[pos++] = decodeString(8130, -23449);
        encodedEntries[pos++] = decodeString(8133, 24036);
        encodedEntries[pos++] = decodeString(8132, 27306);
        encodedEntries[pos++] = decodeString(8135, 16375);
        encodedEntries[pos++] = decodeString(8134, -2605);
        encodedEntries[pos++] = decodeString(8185, 23603);
        encodedEntries[pos++] = decodeString(8184, 10128);
        encodedEntries[pos++] = decodeString(8187, 28140);
        encodedEntries[pos++] = decodeString(8186, -3333);
        encodedEntries[pos++] = decodeString(8189, -23859);
        encodedEntries[pos++] = decodeString(8188, 14266);
        encodedEntries[pos++] = decodeString(8191, -21177);
        encodedEntries[pos++] = decodeString(8190, -15819);
        encodedEntries[pos++] = decodeString(8177, -26738);
        encodedEntries[pos++] = decodeString(8176, -32678);
        encodedEntries[pos++] = decodeString(8179, 18566);
        encodedEntries[pos++] = decodeString(8178, 3676);
        encodedEntries[pos++] = decodeString(8181, 30129);
        encodedEntries[pos++] = decodeString(8180, -30028);
        encodedEntries[pos++] = decodeString(8183, -23165);
        encodedEntries[pos++] = decodeString(8182, 11789);
        encodedEntries[pos++] = decodeString(8169, 17444);
        encodedEntries[pos++] = decodeString(8168, 28051);
        encodedEntries[pos++] = decodeString(8171, -256);
        encodedEntries[pos++] = decodeString(8170, -22968);
        encodedEntries[pos++] = decodeString(8173, -23378);
        encodedEntries[pos++] = decodeString(8172, 30726);
        encodedEntries[pos++] = decodeString(8175, -23790);
        encodedEntries[pos++] = decodeString(8174, -18395);
        encodedEntries[pos++] = decodeString(8161, -23924);
        encodedEntries[pos++] = decodeString(8160, 6535);
        encodedEntries[pos++] = decodeString(8163, 381);
        encodedEntries[pos++] = decodeString(8162, 21253);
        encodedEntries[pos++] = decodeString(8165, 25585);
        encodedEntries[pos++] = decodeString(8164, 13674);
        encodedEntries[pos++] = decodeString(8167, 17470);
        encodedEntries[pos++] = decodeString(8166, -7502);
        encodedEntries[pos++] = decodeString(7961, 27515);
        encodedEntries[pos++] = decodeString(7960, 6561);
        encodedEntries[pos++] = decodeString(7963, -9768);
        encodedEntries[pos++] = decodeString(7962, 13889);
        encodedEntries[pos++] = decodeString(7965, -11525);
        encodedEntries[pos++] = decodeString(7964, -5863);
        encodedEntries[pos++] = decodeString(7967, 3950);
        encodedEntries[pos++] = decodeString(7966, 8249);
        encodedEntries[pos++] = decodeString(7953, 11809);
        encodedEntries[pos++] = decodeString(7952, 7415);
        encodedEntries[pos++] = decodeString(7955, -17308);
        encodedEntries[pos++] = decodeString(7954, 17406);
        encodedEntries[pos++] = decodeString(7957, -32190);
        encodedEntries[pos++] = decodeString(7956, 25489);
        encodedEntries[pos++] = decodeString(7959, 11705);
        encodedEntries[pos++] = decodeString(7958, -28412);
        encodedEntries[pos++] = decodeString(7945, 12058);
        encodedEntries[pos++] = decodeString(7944, 31972);
        encodedEntries[pos++] = decodeString(7947, 12280);
        encodedEntries[pos++] = decodeString(7946, 24573);
        encodedEntries[pos++] = decodeString(7949, -26272);
        encodedEntries[pos++] = decodeString(7948, -22746);
        encodedEntries[pos++] = decodeString(7951, 25352);
        encodedEntries[pos++] = decodeString(7950, -7334);
        encodedEntries[pos++] = decodeString(7937, -7900);
        encodedEntries[pos++] = decodeString(7936, 28008);
        encodedEntries[pos++] = decodeString(7939, -21306);
        encodedEntries[pos++] = decodeString(7938, -32021);
        encodedEntries[pos++] = decodeString(7941, -2558);
        encodedEntries[pos++] = decodeString(7940, 31766);
        encodedEntries[pos++] = decodeString(7943, -7322);
        encodedEntries[pos++] = decodeString(7942, 5047);
        encodedEntries[pos++] = decodeString(7993, -6935);
        encodedEntries[pos++] = decodeString(7992, -6088);
        encodedEntries[pos++] = decodeString(7995, -14627);
        encodedEntries[pos++] = decodeString(7994, -6809);
        encodedEntries[pos++] = decodeString(7997, 31624);
        encodedEntries[pos++] = decodeString(7996, -26369);
        encodedEntries[pos++] = decodeString(7999, -28113);
        encodedEntries[pos++] = decodeString(7998, 22293);
        encodedEntries[pos++] = decodeString(7985, 10679);
        encodedEntries[pos++] = decodeString(7984, 19566);
        encodedEntries[pos++] = decodeString(7987, 16999);
        encodedEntries[pos++] = decodeString(7986, 10775);
        encodedEntries[pos++] = decodeString(7989, -18347);
        encodedEntries[pos++] = decodeString(7988, 28730);
        encodedEntries[pos++] = decodeString(7991, 10615);
        encodedEntries[pos++] = decodeString(7990, -16830);
        encodedEntries[pos++] = decodeString(7977, -32592);
        encodedEntries[pos++] = decodeString(7976, 26726);
        encodedEntries[pos++] = decodeString(7979, -27245);
        encodedEntries[pos++] = decodeString(7978, -25613);
        encodedEntries[pos++] = decodeString(7981, -4225);
        encodedEntries[pos++] = decodeString(7980, 7895);
        encodedEntries[pos++] = decodeString(7983, 2962);
        encodedEntries[pos++] = decodeString(7982, 22516);
        encodedEntries[pos++] = decodeString(7969, -25934);
        encodedEntries[pos++] = decodeString(7968, -7256);
        encodedEntries[pos++] = decodeString(7971, -12880);
        encodedEntries[pos++] = decodeString(7970, -16588);
        encodedEntries[pos++] = decodeString(7973, 29613);
        encodedEntries[pos++] = decodeString(7972, 12165);
        encodedEntries[pos++] = decodeString(7975, 27471);
        encodedEntries[pos++] = decodeString(7974, 25748);
        encodedEntries[pos++] = decodeString(8025, 8193);
        encodedEntries[pos++] = decodeString(8024, -32459);
        encodedEntries[pos++] = decodeString(8027, -13070);
        encodedEntries[pos++] = decodeString(8026, -4931);
        encodedEntries[pos++] = decodeString(8029, -2169);
        encodedEntries[pos++] = decodeString(8028, 26839);
        encodedEntries[pos++] = decodeString(8031, 63);
        encodedEntries[pos++] = decodeString(8030, -14673);
        encodedEntries[pos++] = decodeString(8017, 12304);
        encodedEntries[pos++] = decodeString(8016, 21823);
        encodedEntries[pos++] = decodeString(8019, 20935);
        encodedEntries[pos++] = decodeString(8018, 291);
        encodedEntries[pos++] = decodeString(8021, -18105);
        encodedEntries[pos++] = decodeString(8020, 7642);
        encodedEntries[pos++] = decodeString(8023, 28432);
        encodedEntries[pos++] = decodeString(8022, 28008);
        encodedEntries[pos++] = decodeString(8009, -31947);
        encodedEntries[pos++] = decodeString(8008, 26276);
        encodedEntries[pos++] = decodeString(8011, 29946);
        encodedEntries[pos++] = decodeString(8010, -4516);
        encodedEntries[pos++] = decodeString(8013, -19834);
        encodedEntries[pos++] = decodeString(8012, 17545);
        encodedEntries[pos++] = decodeString(8015, 20503);
        encodedEntries[pos++] = decodeString(8014, -24456);
        encodedEntries[pos++] = decodeString(8001, -29815);
        encodedEntries[pos++] = decodeString(8000, 11649);
        encodedEntries[pos++] = decodeString(8003, -13464);
        encodedEntries[pos++] = decodeString(8002, -29313);
        encodedEntries[pos++] = decodeString(8005, 26493);
        encodedEntries[pos++] = decodeString(8004, -20726);
        encodedEntries[pos++] = decodeString(8007, -31341);
        encodedEntries[pos++] = decodeString(8006, -8177);
        encodedEntries[pos++] = decodeString(8057, -28263);
        encodedEntries[pos++] = decodeString(8056, 5083);
        encodedEntries[pos++] = decodeString(8059, 7040);
        encodedEntries[pos++] = decodeString(8058, 23160);
        encodedEntries[pos++] = decodeString(8061, -9717);
        encodedEntries[pos++] = decodeString(8060, -15803);
        encodedEntries[pos++] = decodeString(8063, -12122);
        encodedEntries[pos++] = decodeString(8062, 9716);
        encodedEntries[pos++] = decodeString(8049, 29826);
        encodedEntries[pos++] = decodeString(8048, -28410);
        encodedEntries[pos++] = decodeString(8051, -3407);
        encodedEntries[pos++] = decodeString(8050, 31011);
        encodedEntries[pos++] = decodeString(8053, 24853);
        encodedEntries[pos++] = decodeString(8052, -30931);
        encodedEntries[pos++] = decodeString(8055, 18391);
        encodedEntries[pos++] = decodeString(8054, -8928);
        encodedEntries[pos++] = decodeString(8041, -17252);
        encodedEntries[pos++] = decodeString(8040, 27879);
        encodedEntries[pos++] = decodeString(8043, -296);
        encodedEntries[pos++] = decodeString(8042, -26737);
        encodedEntries[pos++] = decodeString(8045, -358);
        encodedEntries[pos++] = decodeString(8044, -29533);
        encodedEntries[pos++] = decodeString(8047, 26499);
        encodedEntries[pos++] = decodeString(8046, -15022);
        encodedEntries[pos++] = decodeString(8033, -29332);
        encodedEntries[pos++] = decodeString(8032, -718);
        encodedEntries[pos++] = decodeString(8035, -10971);
        encodedEntries[pos++] = decodeString(8034, 5872);
        encodedEntries[pos++] = decodeString(8037, -3625);
        encodedEntries[pos++] = decodeString(8036, -15525);
        encodedEntries[pos++] = decodeString(8039, -8246);
        encodedEntries[pos++] = decodeString(8038, -26543);
        // Index 5632 (4518 + 1114).
        encodedEntries[pos++] = decodeString(7321, -28595);
        encodedEntries[pos++] = decodeString(7320, -21385);
        encodedEntries[pos++] = decodeString(7323, -11925);
        encodedEntries[pos++] = decodeString(7322, 17461);
        encodedEntries[pos++] = decodeString(7325, 5145);
        encodedEntries[pos++] = decodeString(7324, 9753);
        encodedEntries[pos++] = decodeString(7327, 12474);
        encodedEntries[pos++] = decodeString(7326, 1555);
        encodedEntries[pos++] = decodeString(7313, -9726);
        encodedEntries[pos++] = decodeString(7312, -13530);
        encodedEntries[pos++] = decodeString(7315, -26332);
        encodedEntries[pos++] = decodeString(7314, -3917);
        encodedEntries[pos++] = decodeString(7317, 12239);
        encodedEntries[pos++] = decodeString(7316, 17338);
        encodedEntries[pos++] = decodeString(7319, -7767);
        encodedEntries[pos++] = decodeString(7318, 3928);
        encodedEntries[pos++] = decodeString(7305, 7895);
        encodedEntries[pos++] = decodeString(7304, -22203);
        encodedEntries[pos++] = decodeString(7307, -28988);
        encodedEntries[pos++] = decodeString(7306, 10432);
        encodedEntries[pos++] = decodeString(7309, -5212);
        encodedEntries[pos++] = decodeString(7308, 24846);
        encodedEntries[pos++] = decodeString(7311, 25568);
        encodedEntries[pos++] = decodeString(7310, -7521);
        encodedEntries[pos++] = decodeString(7297, 5761);
        encodedEntries[pos++] = decodeString(7296, -20859);
        encodedEntries[pos++] = decodeString(7299, -21398);
        encodedEntries[pos++] = decodeString(7298, 10893);
        encodedEntries[pos++] = decodeString(7301, -8542);
        encodedEntries[pos++] = decodeString(7300, 11263);
        encodedEntries[pos++] = decodeString(7303, -3614);
        encodedEntries[pos++] = decodeString(7302, 13305);
        encodedEntries[pos++] = decodeString(7353, -2121);
        encodedEntries[pos++] = decodeString(7352, -22579);
        encodedEntries[pos++] = decodeString(7355, -320);
        encodedEntries[pos++] = decodeString(7354, 29246);
        encodedEntries[pos++] = decodeString(7357, 3461);
        encodedEntries[pos++] = decodeString(7356, 26561);
        encodedEntries[pos++] = decodeString(7359, 1483);
        encodedEntries[pos++] = decodeString(7358, 3434);
        encodedEntries[pos++] = decodeString(7345, -20808);
        encodedEntries[pos++] = decodeString(7344, 15880);
        encodedEntries[pos++] = decodeString(7347, 9177);
        encodedEntries[pos++] = decodeString(7346, -4000);
        encodedEntries[pos++] = decodeString(7349, -24084);
        encodedEntries[pos++] = decodeString(7348, 32081);
        encodedEntries[pos++] = decodeString(7351, -22450);
        encodedEntries[pos++] = decodeString(7350, 15008);
        encodedEntries[pos++] = decodeString(7337, -538);
        encodedEntries[pos++] = decodeString(7336, 7860);
        encodedEntries[pos++] = decodeString(7339, 976);
        encodedEntries[pos++] = decodeString(7338, 6313);
        encodedEntries[pos++] = decodeString(7341, 2088);
        encodedEntries[pos++] = decodeString(7340, 11246);
        encodedEntries[pos++] = decodeString(7343, -22736);
        encodedEntries[pos++] = decodeString(7342, -9437);
        encodedEntries[pos++] = decodeString(7329, 8842);
        encodedEntries[pos++] = decodeString(7328, 5977);
        encodedEntries[pos++] = decodeString(7331, 21289);
        encodedEntries[pos++] = decodeString(7330, 9601);
        encodedEntries[pos++] = decodeString(7333, -9497);
        encodedEntries[pos++] = decodeString(7332, -8053);
        encodedEntries[pos++] = decodeString(7335, 30239);
        encodedEntries[pos++] = decodeString(7334, -32743);
        encodedEntries[pos++] = decodeString(7385, -21091);
        encodedEntries[pos++] = decodeString(7384, 7838);
        encodedEntries[pos++] = decodeString(7387, 32332);
        encodedEntries[pos++] = decodeString(7386, 17931);
        encodedEntries[pos++] = decodeString(7389, -8473);
        encodedEntries[pos++] = decodeString(7388, 23064);
        encodedEntries[pos++] = decodeString(7391, 27016);
        encodedEntries[pos++] = decodeString(7390, -20737);
        encodedEntries[pos++] = decodeString(7377, -28031);
        encodedEntries[pos++] = decodeString(7376, 31227);
        encodedEntries[pos++] = decodeString(7379, -18146);
        encodedEntries[pos++] = decodeString(7378, 20857);
        encodedEntries[pos++] = decodeString(7381, -18265);
        encodedEntries[pos++] = decodeString(7380, -10862);
        encodedEntries[pos++] = decodeString(7383, -11346);
        encodedEntries[pos++] = decodeString(7382, 26807);
        encodedEntries[pos++] = decodeString(7369, 8632);
        encodedEntries[pos++] = decodeString(7368, -25373);
        encodedEntries[pos++] = decodeString(7371, -30463);
        encodedEntries[pos++] = decodeString(7370, 18553);
        encodedEntries[pos++] = decodeString(7373, -21142);
        encodedEntries[pos++] = decodeString(7372, 1736);
        encodedEntries[pos++] = decodeString(7375, 3065);
        encodedEntries[pos++] = decodeString(7374, -9612);
        encodedEntries[pos++] = decodeString(7361, -18011);
        encodedEntries[pos++] = decodeString(7360, 14204);
        encodedEntries[pos++] = decodeString(7363, 4700);
        encodedEntries[pos++] = decodeString(7362, -5211);
        encodedEntries[pos++] = decodeString(7365, -24956);
        encodedEntries[pos++] = decodeString(7364, 14584);
        encodedEntries[pos++] = decodeString(7367, -22070);
        encodedEntries[pos++] = decodeString(7366, -3543);
        encodedEntries[pos++] = decodeString(7417, 21634);
        encodedEntries[pos++] = decodeString(7416, 15854);
        encodedEntries[pos++] = decodeString(7419, -6474);
        encodedEntries[pos++] = decodeString(7418, 12192);
        encodedEntries[pos++] = decodeString(7421, 20262);
        encodedEntries[pos++] = decodeString(7420, -17041);
        encodedEntries[pos++] = decodeString(7423, -410);
        encodedEntries[pos++] = decodeString(7422, 32287);
        encodedEntries[pos++] = decodeString(7409, 15663);
        encodedEntries[pos++] = decodeString(7408, -5956);
        encodedEntries[pos++] = decodeString(7411, -26605);
        encodedEntries[pos++] = decodeString(7410, 16725);
        encodedEntries[pos++] = decodeString(7413, 28361);
        encodedEntries[pos++] = decodeString(7412, 20324);
        encodedEntries[pos++] = decodeString(7415, 7034);
        encodedEntries[pos++] = decodeString(7414, 29520);
        encodedEntries[pos++] = decodeString(7401, -16690);
        encodedEntries[pos++] = decodeString(7400, -21519);
        encodedEntries[pos++] = decodeString(7403, 3207);
        encodedEntries[pos++] = decodeString(7402, -24112);
        encodedEntries[pos++] = decodeString(7405, 18939);
        encodedEntries[pos++] = decodeString(7404, -9928);
        encodedEntries[pos++] = decodeString(7407, -27528);
        encodedEntries[pos++] = decodeString(7406, -32416);
        encodedEntries[pos++] = decodeString(7393, 28681);
        encodedEntries[pos++] = decodeString(7392, 5691);
        encodedEntries[pos++] = decodeString(7395, 5550);
        encodedEntries[pos++] = decodeString(7394, 28954);
        encodedEntries[pos++] = decodeString(7397, 20218);
        encodedEntries[pos++] = decodeString(7396, 26049);
        encodedEntries[pos++] = decodeString(7399, 13839);
        encodedEntries[pos++] = decodeString(7398, -31765);
        encodedEntries[pos++] = decodeString(7193, 30322);
        encodedEntries[pos++] = decodeString(7192, 21477);
        encodedEntries[pos++] = decodeString(7195, 20073);
        encodedEntries[pos++] = decodeString(7194, 22803);
        encodedEntries[pos++] = decodeString(7197, 11665);
        encodedEntries[pos++] = decodeString(7196, 31441);
        encodedEntries[pos++] = decodeString(7199, -29325);
        encodedEntries[pos++] = decodeString(7198, -20192);
        encodedEntries[pos++] = decodeString(7185, -24054);
        encodedEntries[pos++] = decodeString(7184, -11129);
        encodedEntries[pos++] = decodeString(7187, -19829);
        encodedEntries[pos++] = decodeString(7186, -14736);
        encodedEntries[pos++] = decodeString(7189, 10549);
        encodedEntries[pos++] = decodeString(7188, -10096);
        encodedEntries[pos++] = decodeString(7191, 21865);
        encodedEntries[pos++] = decodeString(7190, 23856);
        encodedEntries[pos++] = decodeString(7177, -23513);
        encodedEntries[pos++] = decodeString(7176, 12684);
        encodedEntries[pos++] = decodeString(7179, -28267);
        encodedEntries[pos++] = decodeString(7178, 12045);
        encodedEntries[pos++] = decodeString(7181, 1425);
        encodedEntries[pos++] = decodeString(7180, 21797);
        encodedEntries[pos++] = decodeString(7183, -25952);
        encodedEntries[pos++] = decodeString(7182, -7823);
        encodedEntries[pos++] = decodeString(7169, 28913);
        encodedEntries[pos++] = decodeString(7168, 27655);
        encodedEntries[pos++] = decodeString(7171, 23612);
        encodedEntries[pos++] = decodeString(7170, -7060);
        encodedEntries[pos++] = decodeString(7173, 2924);
        encodedEntries[pos++] = decodeString(7172, 4222);
        encodedEntries[pos++] = decodeString(7175, 13806);
        encodedEntries[pos++] = decodeString(7174, 2615);
        encodedEntries[pos++] = decodeString(7225, 19199);
        encodedEntries[pos++] = decodeString(7224, -10952);
        encodedEntries[pos++] = decodeString(7227, -6241);
        encodedEntries[pos++] = decodeString(7226, 12740);
        encodedEntries[pos++] = decodeString(7229, 8843);
        encodedEntries[pos++] = decodeString(7228, -21040);
        encodedEntries[pos++] = decodeString(7231, -23487);
        encodedEntries[pos++] = decodeString(7230, -5555);
        encodedEntries[pos++] = decodeString(7217, 16126);
        encodedEntries[pos++] = decodeString(7216, 9623);
        encodedEntries[pos++] = decodeString(7219, -10674);
        encodedEntries[pos++] = decodeString(7218, 11868);
        encodedEntries[pos++] = decodeString(7221, -20276);
        encodedEntries[pos++] = decodeString(7220, 8905);
        encodedEntries[pos++] = decodeString(7223, -5724);
        encodedEntries[pos++] = decodeString(7222, 4924);
        encodedEntries[pos++] = decodeString(7209, 29878);
        encodedEntries[pos++] = decodeString(7208, 1991);
        encodedEntries[pos++] = decodeString(7211, -25649);
        encodedEntries[pos++] = decodeString(7210, 359);
        encodedEntries[pos++] = decodeString(7213, 30037);
        encodedEntries[pos++] = decodeString(7212, -30502);
        encodedEntries[pos++] = decodeString(7215, -29071);
        encodedEntries[pos++] = decodeString(7214, -28072);
        encodedEntries[pos++] = decodeString(7201, -3250);
        encodedEntries[pos++] = decodeString(7200, -11922);
        encodedEntries[pos++] = decodeString(7203, 16938);
        encodedEntries[pos++] = decodeString(7202, 26788);
        encodedEntries[pos++] = decodeString(7205, -25974);
        encodedEntries[pos++] = decodeString(7204, -461);
        encodedEntries[pos++] = decodeString(7207, -4196);
        encodedEntries[pos++] = decodeString(7206, -10523);
        encodedEntries[pos++] = decodeString(7257, -4890);
        encodedEntries[pos++] = decodeString(7256, 27941);
        encodedEntries[pos++] = decodeString(7259, -19567);
        encodedEntries[pos++] = decodeString(7258, 3550);
        encodedEntries[pos++] = decodeString(7261, -8870);
        encodedEntries[pos++] = decodeString(7260, 21739);
        encodedEntries[pos++] = decodeString(7263, 9770);
        encodedEntries[pos++] = decodeString(7262, -25760);
        encodedEntries[pos++] = decodeString(7249, -9791);
        encodedEntries[pos++] = decodeString(7248, 16763);
        encodedEntries[pos++] = decodeString(7251, -30079);
        encodedEntries[pos++] = decodeString(7250, -1056);
        encodedEntries[pos++] = decodeString(7253, 27391);
        encodedEntries[pos++] = decodeString(7252, -18373);
        // Index 5838, the last slot written here; pos ends at 5839. Any line added after this one
        // writes 5839, so the table must be that large and that slot must not be filled elsewhere.
        encodedEntries[pos++] = decodeString(7255, -4042);
    }

	private static Class resolveClass(long h1, long h2) {
		Class result;
		Object entry;

		int index = decodeString(h1, h2);
		entry = encodedEntries[index];
		try {
			if (entry instanceof String) {
				result = Class.forName(names[index]);
				encodedEntries[index] = result;
				return result;
			}
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
		return (Class) entry;
	}

	private static Field findField(Class clazz, String name, Class type) {
		Field[] fields = clazz.getDeclaredFields();
		for (int i = 0; i < fields.length; i++)
			if (fields[i].getName().equals(name) && fields[i].getType() == type)
				return fields[i];
		return null;
	}

	private static Field findFieldDeep(Class clazz, String name, Class type) {
		Field result = findField(clazz, name, type);
		if (result != null)
			return result;

		Class[] interfaces = clazz.getInterfaces();
		if (interfaces != null)
			for (int i = 0; i < interfaces.length; i++) {
				result = findFieldDeep(interfaces[i], name, type);
				if (result != null)
					return result;
			}

		return null;
	}

	// Entry format: base-36 class key, field name and base-36 type key, separated by '\b'.
	public static Field getField(long h1, long h2) {
		Field result;
		Object entry;

		int index = decodeString(h1, h2);
		entry = encodedEntries[index];
		if (entry instanceof String) {
			String full = names[index];
			int end0 = full.indexOf('\u0008');
			String containingClass = full.substring(0, end0);
			end0++;
			int end1 = full.indexOf('\u0008', end0);
			String fieldName = full.substring(end0, end1);
			end1++;
			String fieldClass = full.substring(end1);

			Class clazz = resolveClass(Long.parseLong(containingClass, 36), 0);
			Class traversingClass = clazz;

			Class fieldType = resolveClass(Long.parseLong(fieldClass, 36), 0);

			while (true) {
				result = findField(traversingClass, fieldName, fieldType);
				if (result != null) {
					encodedEntries[index] = result;
					return result;
				}

				{
					Class[] interfaces = traversingClass.getInterfaces();
					if (interfaces != null)
						for (int i = 0; i < interfaces.length; i++) {
							result = findFieldDeep(interfaces[i], fieldName, fieldType);
							if (result != null) {
								encodedEntries[index] = result;
								return result;
							}
						}
				}

				if (traversingClass.getName().equals("java.lang.Object"))
					break;

				traversingClass = traversingClass.getSuperclass();
				if (traversingClass == null)
					traversingClass = resolveClass(86174464624146L, 0);
			}

			StringBuffer sb = new StringBuffer();
			sb
					.append("NoSuchFieldException in ")
					.append(clazz.getName())
					.append(' ')
					.append(fieldType.getName())
					.append(' ')
					.append(fieldName);

			throw new RuntimeException(sb.toString());
		}

		else
			return (Field) entry;
	}

	private static Method findMethod(Class clazz, String name, Class returnType, int argCount, Class[] argClasses) {
		Method[] methods = clazz.getDeclaredMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(name) && methods[i].getReturnType() == returnType) {
				Class[] paramTypes = methods[i].getParameterTypes();
				if (paramTypes.length == argCount) {
					int notMatching = -1;
					for (int j = 0; j < argCount; j++) {
						if (paramTypes[j] != argClasses[j]) {
							notMatching = j;
							break;
						}
					}
					if (notMatching == -1)
						return methods[i];
				}
			}
		}
		return null;
	}

	private static Method findMethodDeep(Class clazz, String name, Class returnType, int argCount, Class[] argClasses) {
		Method result = findMethod(clazz, name, returnType, argCount, argClasses);
		if (result != null)
			return result;

		Class[] interfaces = clazz.getInterfaces();
		if (interfaces != null)
			for (int i = 0; i < interfaces.length; i++) {
				result = findMethodDeep(interfaces[i], name, returnType, argCount, argClasses);
				if (result != null)
					return result;
			}

		return null;
	}

	// Entry format: base-36 class key, method name, then base-36 keys of the parameter
	// types followed by the return type, each terminated by '\b'.
	public static Method getMethod(long h1, long h2) {
		int index = decodeString(h1, h2);
		Object entry = encodedEntries[index];
		if (entry instanceof String) {
			String full = names[index];

			int cursor = 0;

			int end0 = full.indexOf('\u0008', cursor);
			String containingClass = full.substring(cursor, end0);
			Class clazz = resolveClass(Long.parseLong(containingClass, 36), 0);
			cursor = end0 + 1;

			int end1 = full.indexOf('\u0008', cursor);
			String methodName = full.substring(cursor, end1);
			cursor = end1;

			int nameTokensCount = -1;
			int lastname = end1;
			while (true) {
				nameTokensCount++;
				lastname++;
				lastname = full.indexOf('\u0008', lastname);
				if (lastname <= -1)
					break;
			}

			int paramCount = nameTokensCount - 1;
			Class[] executableClasses = new Class[paramCount];
			Class returnClass = null;

			for (int i = 0; i < nameTokensCount; i++) {
				cursor++;
				end0 = full.indexOf('\u0008', cursor);
				returnClass = resolveClass(Long.parseLong(full.substring(cursor, end0), 36), 0);
				if (i < paramCount)
					executableClasses[i] = returnClass;

				cursor = end0;
			}

			Class traversingClass = clazz;

			while (true) {
				Method method = findMethod(traversingClass, methodName, returnClass, paramCount, executableClasses);
				if (method != null) {
					encodedEntries[index] = method;
					return method;
				}

				if (traversingClass.getName().equals("java.lang.Object"))
					break;

				traversingClass = traversingClass.getSuperclass();
				if (traversingClass == null) {
					resolveClass(86174464624146L, 0);
					break;
				}

			}

			traversingClass = clazz;

			while (true) {
				{
					Class[] interfaces = traversingClass.getInterfaces();
					if (interfaces != null)
						for (int i = 0; i < interfaces.length; i++) {
							Method result = findMethodDeep(interfaces[i], methodName, returnClass, paramCount, executableClasses);
							if (result != null) {
								encodedEntries[index] = result;
								return result;
							}
						}
				}

				if (traversingClass.getName().equals("java.lang.Object"))
					break;

				traversingClass = traversingClass.getSuperclass();
				if (traversingClass == null)
					traversingClass = resolveClass(86174464624146L, 0);
			}

			StringBuffer sb = new StringBuffer();
			sb
					.append("NoSuchMethodException in ")
					.append(clazz.getName())
					.append(' ')
					.append(returnClass.getName())
					.append(' ')
					.append(methodName)
					.append('(');
			for (int i = 0; i < paramCount; i++) {
				sb.append(executableClasses[i].getName());
				if (i + 1 < paramCount)
					sb.append(", ");
			}
			sb.append(')');

			throw new RuntimeException(sb.toString());

		} else
			return (Method) entry;

	}

	public static Object[] pack(Object o1) {
		return new Object[] {o1};
	}

	public static Object[] pack(long l1) {
		return new Object[] {l1};
	}

	public static Object[] pack(long l1, Object o1) {
		return new Object[] {l1, o1};
	}

	public static Object[] emptyArgs() {
		return new Object[] {};
	}

	// Packs arguments of any count and shape for Method.invoke; an array given alone is packed as one argument.
	public static Object[] packAll(Object first, Object... rest) {
		Object[] arguments = new Object[rest.length + 1];
		arguments[0] = first;
		System.arraycopy(rest, 0, arguments, 1, rest.length);
		return arguments;
	}

	public static Object[] pack(Object o1, Object o2, Object o3, long l1) {
		return new Object[] {o1, o2, o3, l1};
	}

	public static Object[] pack(int i1) {
		return new Object[] {i1};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3) {
		return new Object[] {l1, o1, o2, o3};
	}

	public static Object[] pack(Object o1, Object o2, long l1) {
		return new Object[] {o1, o2, l1};
	}

	public static Object[] pack(Object o1, Object o2, boolean b1, long l1) {
		return new Object[] {o1, o2, b1, l1};
	}

	public static Object[] pack(long l1, Object o1, Object o2) {
		return new Object[] {l1, o1, o2};
	}

	public static Object[] pack(Object o1, long l1) {
		return new Object[] {o1, l1};
	}

	public static Object[] pack(Object o1, Object o2, long l1, Object o3) {
		return new Object[] {o1, o2, l1, o3};
	}

	public static Object[] pack(boolean b1, boolean b2) {
		return new Object[] {b1, b2};
	}

	public static Object[] pack(long l1, boolean b1) {
		return new Object[] {l1, b1};
	}

	public static Object[] pack(Object o1, boolean b1, long l1) {
		return new Object[] {o1, b1, l1};
	}

	public static Object[] pack(Object o1, long l1, Object o2) {
		return new Object[] {o1, l1, o2};
	}

	public static Object[] pack(Object o1, Object o2, Object o3, long l1, Object o4) {
		return new Object[] {o1, o2, o3, l1, o4};
	}

	public static Object[] pack(Object o1, Object o2) {
		return new Object[] {o1, o2};
	}

	public static Object[] pack(Object o1, Object o2, Object o3, Object o4, long l1) {
		return new Object[] {o1, o2, o3, o4, l1};
	}

	public static Object[] pack(Object o1, long l1, Object o2, Object o3, long l2, boolean b1) {
		return new Object[] {o1, l1, o2, o3, l2, b1};
	}

	public static Object[] pack(int i1, int i2) {
		return new Object[] {i1, i2};
	}

	public static Object[] pack(boolean b1) {
		return new Object[] {b1};
	}

	public static Object[] pack(Object o1, long l1, Object o2, Object o3, Object o4) {
		return new Object[] {o1, l1, o2, o3, o4};
	}

	public static Object[] pack(boolean b1, boolean b2, long l1) {
		return new Object[] {b1, b2, l1};
	}

	public static Object[] pack(boolean b1, long l1, boolean b2) {
		return new Object[] {b1, l1, b2};
	}

	public static Object[] pack(Object o1, boolean b1, Object o2, long l1) {
		return new Object[] {o1, b1, o2, l1};
	}

	public static Object[] pack(long l1, Object o1, boolean b1) {
		return new Object[] {l1, o1, b1};
	}

	public static Object[] pack(Object o1, long l1, Object o2, Object o3, Object o4, Object o5) {
		return new Object[] {o1, l1, o2, o3, o4, o5};
	}

	public static Object[] pack(Object o1, long l1, Object o2, Object o3) {
		return new Object[] {o1, l1, o2, o3};
	}

	public static Object[] packPair(long l1, long l2) {
		return new Object[] {l1, l2};
	}

	public static Object[] pack(Object o1, boolean b1) {
		return new Object[] {o1, b1};
	}

	public static Object[] pack(Object o1, int i1, Object o2) {
		return new Object[] {o1, i1, o2};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3, Object o4) {
		return new Object[] {l1, o1, o2, o3, o4};
	}

	public static Object[] pack(long l1, long l2, Object o1) {
		return new Object[] {l1, l2, o1};
	}

	public static Object[] pack(boolean b1, long l1) {
		return new Object[] {b1, l1};
	}

	public static Object[] pack(Object o1, boolean b1, boolean b2, long l1) {
		return new Object[] {o1, b1, b2, l1};
	}

	public static Object[] pack(Object o1, long l1, boolean b1, boolean b2) {
		return new Object[] {o1, l1, b1, b2};
	}

	public static Object[] pack(Object o1, long l1, boolean b1) {
		return new Object[] {o1, l1, b1};
	}

	public static Object[] pack(Object o1, Object o2, Object o3, Object o4, long l1, Object o5) {
		return new Object[] {o1, o2, o3, o4, l1, o5};
	}

	public static Object[] pack(boolean b1, long l1, Object o1) {
		return new Object[] {b1, l1, o1};
	}

	public static Object[] pack(Object o1, int i1, long l1, Object o2, long l2) {
		return new Object[] {o1, i1, l1, o2, l2};
	}

	public static Object[] pack(Object o1, long l1, Object o2, Object o3, Object o4, Object o5, Object o6, long l2, boolean b1) {
		return new Object[] {o1, l1, o2, o3, o4, o5, o6, l2, b1};
	}

	public static Object[] pack(Object o1, Object o2, int i1, Object o3, long l1, long l2, Object o4) {
		return new Object[] {o1, o2, i1, o3, l1, l2, o4};
	}

	public static Object[] pack(Object o1, long l1, Object o2, int i1, Object o3, long l2, Object o4, Object o5) {
		return new Object[] {o1, l1, o2, i1, o3, l2, o4, o5};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3, int i1) {
		return new Object[] {l1, o1, o2, o3, i1};
	}

	public static Object[] pack(Object o1, Object o2, boolean b1, Object o3, long l1) {
		return new Object[] {o1, o2, b1, o3, l1};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
		return new Object[] {l1, o1, o2, o3, o4, o5, o6};
	}

	public static Object[] pack(Object o1, long l1, Object o2, int i1) {
		return new Object[] {o1, l1, o2, i1};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3, Object o4, int i1) {
		return new Object[] {l1, o1, o2, o3, o4, i1};
	}

	public static Object[] pack(long l1, Object o1, int i1) {
		return new Object[] {l1, o1, i1};
	}

	public static Object[] pack(Object o1, Object o2, long l1, Object o3, Object o4) {
		return new Object[] {o1, o2, l1, o3, o4};
	}

	public static Object[] pack(long l1, Object o1, Object o2, int i1, Object o3, long l2, int i2) {
		return new Object[] {l1, o1, o2, i1, o3, l2, i2};
	}

	public static Object[] pack(Object o1, long l1, Object o2, int i1, Object o3, long l2, Object o4) {
		return new Object[] {o1, l1, o2, i1, o3, l2, o4};
	}

	public static Object[] pack(long l1, Object o1, Object o2, Object o3, Object o4, Object o5) {
		return new Object[] {l1, o1, o2, o3, o4, o5};
	}

	public static Object[] pack(Object o1, Object o2, Object o3, long l1, Object o4, Object o5, Object o6) {
		return new Object[] {o1, o2, o3, l1, o4, o5, o6};
	}

	public static Object[] pack(boolean b1, boolean b2, boolean b3, int i1) {
		return new Object[] {b1, b2, b3, i1};
	}

	public static Object[] pack(Object o1, Object o2, Object o3, Object o4) {
		return new Object[] {o1, o2, o3, o4};
	}

	public static Object[] pack(Object o1, Object o2, long l1, Object o3, Object o4, long l2) {
		return new Object[] {o1, o2, l1, o3, o4, l2};
	}
	public static Object[] pack(Object o1, Object o2, long l1, long l2, Object o3, Object o4, Object o5, long l3) {
		return new Object[] {o1, o2, l1, l2, o3, o4, o5, l3};
	}

	public static Object[] pack(Object o1, long l1, Object o2, long l2, Object o3, int i1, Object o4, Object o5, Object o6) {
		return new Object[] {o1, l1, o2, l2, o3, i1, o4, o5, o6};
	}

	public static Object[] pack(Object o1, int i1) {
		return new Object[] {o1, i1};
    }

    public static Object[] pack(Object o1, long l1, long l2, Object o2) {
        return new Object[] {o1, l1, l2, o2};
    }

    public static Object[] pack(long l1, Object o1, long l2) {
        return new Object[] {l1, o1, l2};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, long l1, Object o4, Object o5) {
        return new Object[] {o1, o2, o3, l1, o4, o5};
    }

    public static Object[] pack(Object o1, long l1, Object o2, boolean b1, Object o3, Object o4, Object o5) {
        return new Object[] {o1, l1, o2, b1, o3, o4, o5};
    }

    public static Object[] pack(long l1, boolean b1, Object o1) {
        return new Object[] {l1, b1, o1};
    }

    public static Object[] pack(Object o1, long l1, boolean b1, Object o2, Object o3) {
        return new Object[] {o1, l1, b1, o2, o3};
    }

    public static Object[] pack(long l1, int i1) {
        return new Object[] {l1, i1};
    }

    public static Object[] pack(Object o1, Object o2, int i1, boolean b1, boolean b2, long l1) {
        return new Object[] {o1, o2, i1, b1, b2, l1};
    }

    public static Object[] pack(int i1, Object o1) {
        return new Object[] {i1, o1};
    }

    public static Object[] pack(long l1, Object o1, Object o2, Object o3, boolean b1) {
        return new Object[] {l1, o1, o2, o3, b1};
    }

    public static Object[] pack(Object o1, Object o2, Object o3) {
        return new Object[] {o1, o2, o3};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, boolean b1, Object o4, long l1, boolean b2, Object o5, boolean b3) {
        return new Object[] {o1, o2, o3, b1, o4, l1, b2, o5, b3};
    }

    public static Object[] pack(Object o1, long l1, long l2) {
        return new Object[] {o1, l1, l2};
    }

    public static Object[] pack(long l1, long l2, long l3) {
        return new Object[] {l1, l2, l3};
    }

    public static Object[] pack(Object o1, Object o2, long l1, Object o3, Object o4, Object o5, Object o6) {
        return new Object[] {o1, o2, l1, o3, o4, o5, o6};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, Object o4, int i1, long l1, Object o5, long l2) {
        return new Object[] {o1, o2, o3, o4, i1, l1, o5, l2};
    }

    public static Object[] pack(Object o1, boolean b1, long l1, boolean b2) {
        return new Object[] {o1, b1, l1, b2};
    }

    public static Object[] pack(Object o1, Object o2, boolean b1) {
        return new Object[] {o1, o2, b1};
    }

    public static Object[] pack(long l1, Object o1, Object o2, boolean b1, Object o3) {
        return new Object[] {l1, o1, o2, b1, o3};
    }

    public static Object[] pack(Object o1, long l1, Object o2, boolean b1, Object o3) {
        return new Object[] {o1, l1, o2, b1, o3};
    }

    public static Object[] pack(Object o1, long l1, Object o2, Object o3, boolean b1) {
        return new Object[] {o1, l1, o2, o3, b1};
    }

    public static Object[] pack(long l1, Object o1, Object o2, boolean b1, Object o3, Object o4) {
        return new Object[] {l1, o1, o2, b1, o3, o4};
    }

    public static Object[] pack(Object o1, boolean b1, Object o2, boolean b2, Object o3, long l1) {
        return new Object[] {o1, b1, o2, b2, o3, l1};
    }

    public static Object[] pack(long l1, Object o1, boolean b1, Object o2, Object o3, boolean b2, Object o4) {
        return new Object[] {l1, o1, b1, o2, o3, b2, o4};
    }

    public static Object[] pack(boolean b1, long l1, boolean b2, Object o1) {
        return new Object[] {b1, l1, b2, o1};
    }

    public static Object[] pack(boolean b1, long l1, boolean b2, boolean b3) {
        return new Object[] {b1, l1, b2, b3};
    }

    public static Object[] pack(boolean b1, Object o1, Object o2, Object o3, long l1) {
        return new Object[] {b1, o1, o2, o3, l1};
    }

    public static Object[] pack(boolean b1, Object o1, long l1) {
        return new Object[] {b1, o1, l1};
    }

    public static Object[] pack(Object o1, Object o2, long l1, Object o3, Object o4, boolean b1) {
        return new Object[] {o1, o2, l1, o3, o4, b1};
    }

    public static Object[] pack(Object o1, Object o2, long l1, Object o3, int i1, Object o4, long l2) {
        return new Object[] {o1, o2, l1, o3, i1, o4, l2};
    }

    public static Object[] pack(Object o1, boolean b1, Object o2) {
        return new Object[] {o1, b1, o2};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, Object o4, boolean b1, Object o5, Object o6, long l1, Object o7, Object o8, Object o9) {
        return new Object[] {o1, o2, o3, o4, b1, o5, o6, l1, o7, o8, o9};
    }

    public static Object[] pack(long l1, Object o1, Object o2, boolean b1) {
        return new Object[] {l1, o1, o2, b1};
    }

    public static Object[] pack(Object o1, long l1, Object o2, boolean b1) {
        return new Object[] {o1, l1, o2, b1};
    }

    public static Object[] pack(Object o1, long l1, int i1) {
        return new Object[] {o1, l1, i1};
    }

    public static Object[] pack(Object o1, int i1, int i2) {
        return new Object[] {o1, i1, i2};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, boolean b1) {
        return new Object[] {o1, o2, o3, b1};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        return new Object[] {o1, o2, o3, o4, o5, o6};
    }

    public static Object[] pack(long l1, boolean b1, Object o1, Object o2) {
        return new Object[] {l1, b1, o1, o2};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, long l1, Object o4, Object o5, Object o6, boolean b1) {
        return new Object[] {o1, o2, o3, l1, o4, o5, o6, b1};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, Object o4, Object o5, long l1) {
        return new Object[] {o1, o2, o3, o4, o5, l1};
    }

    public static Object[] pack(Object o1, Object o2, Object o3, Object o4, boolean b1, long l1) {
        return new Object[] {o1, o2, o3, o4, b1, l1};
    }

    public static Object[] pack(Object o1, Object o2, int i1, long l1, int i2, boolean b1, Object o3) {
        return new Object[] {o1, o2, i1, l1, i2, b1, o3};
    }

  /**
   * Every pack overload returns a new array whose elements follow the parameter order exactly.
   * Primitives are autoboxed, so int becomes Integer, long Long, char Character, byte Byte and
   * boolean Boolean. Readers of the array must cast each slot to the boxed type of the overload
   * that built it.
   */
  public static Object[] pack(Object obj, int i, long j) {
    return new Object[]{obj, i, j};
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, int i, boolean flag, Object obj4) {
    return new Object[]{obj, obj1, obj2, obj3, i, flag, obj4};
  }

  public static Object[] pack(Object obj, long j, char c) {
    return new Object[]{obj, j, c};
  }

  public static Object[] pack(Object obj, Object obj1, long j, Object obj2, Object obj3, Object obj4) {
    return new Object[]{obj, obj1, j, obj2, obj3, obj4};
  }

  public static Object[] pack(long j, Object obj, int i, int i1) {
    return new Object[]{j, obj, i, i1};
  }

  public static Object[] pack(Object obj, int i, long j, int i1) {
    return new Object[]{obj, i, j, i1};
  }

  /**
   * A char argument selects this overload and is stored as Character. An int argument selects
   * pack(int, long) and is stored as Integer, so the argument's static type decides the element
   * type.
   */
  public static Object[] pack(char c, long j) {
    return new Object[]{c, j};
  }

  public static Object[] pack(Object obj, Object obj1, int i, int i1, int i2, int i3) {
    return new Object[]{obj, obj1, i, i1, i2, i3};
  }

  public static Object[] pack(Object obj, int i, Object obj1, int i1, int i2) {
    return new Object[]{obj, i, obj1, i1, i2};
  }

  /**
   * An int literal does not convert to byte in a method call, so callers must cast to byte to
   * reach this overload.
   */
  public static Object[] pack(Object obj, byte byte0) {
    return new Object[]{obj, byte0};
  }

  public static Object[] pack(Object obj, int i, int i1, byte byte0) {
    return new Object[]{obj, i, i1, byte0};
  }

  public static Object[] pack(int i, long j, Object obj) {
    return new Object[]{i, j, obj};
  }

  public static Object[] pack(long j, int i, Object obj) {
    return new Object[]{j, i, obj};
  }

  public static Object[] pack(int i, Object obj, Object obj1) {
    return new Object[]{i, obj, obj1};
  }

  public static Object[] pack(Object obj, long j, int i, int i1) {
    return new Object[]{obj, j, i, i1};
  }

  /**
   * If a long argument is passed where this overload expects an int, it does not match, because
   * long never narrows to int in a call.
   */
  public static Object[] pack(int i, long j) {
    return new Object[]{i, j};
  }

  public static Object[] pack(long j, boolean flag, boolean flag1) {
    return new Object[]{j, flag, flag1};
  }

  public static Object[] pack(int i, long j, Object obj, Object obj1) {
    return new Object[]{i, j, obj, obj1};
  }

  public static Object[] pack(int i, int i1, int i2, long j, Object obj) {
    return new Object[]{i, i1, i2, j, obj};
  }

  public static Object[] pack(int i, Object obj, long j, Object obj1, Object obj2, int i1, Object obj3) {
    return new Object[]{i, obj, j, obj1, obj2, i1, obj3};
  }

  public static Object[] pack(int i, Object obj, Object obj1, Object obj2, long j) {
    return new Object[]{i, obj, obj1, obj2, j};
  }

  public static Object[] pack(long j, int i, int i1, Object obj) {
    return new Object[]{j, i, i1, obj};
  }

  public static Object[] pack(long j, int i, int i1, Object obj, Object obj1) {
    return new Object[]{j, i, i1, obj, obj1};
  }

  public static Object[] pack(int i, Object obj, long j, Object obj1) {
    return new Object[]{i, obj, j, obj1};
  }

  public static Object[] pack(int i, Object obj, long j, int i1) {
    return new Object[]{i, obj, j, i1};
  }

  public static Object[] pack(int i, Object obj, long j) {
    return new Object[]{i, obj, j};
  }

  public static Object[] pack(int i, int i1, int i2, Object obj, long j) {
    return new Object[]{i, i1, i2, obj, j};
  }

  public static Object[] pack(int i, int i1, int i2, long j) {
    return new Object[]{i, i1, i2, j};
  }

  public static Object[] pack(int i, int i1, int i2, Object obj) {
    return new Object[]{i, i1, i2, obj};
  }

  public static Object[] pack(long j, boolean flag, int i) {
    return new Object[]{j, flag, i};
  }

  public static Object[] pack(long j, boolean flag, int i, Object obj) {
    return new Object[]{j, flag, i, obj};
  }

  public static Object[] pack(Object obj, int i, int i1, long j) {
    return new Object[]{obj, i, i1, j};
  }

  public static Object[] pack(int i, int i1, long j) {
    return new Object[]{i, i1, j};
  }

  public static Object[] pack(int i, Object obj, int i1) {
    return new Object[]{i, obj, i1};
  }

  public static Object[] pack(Object obj, byte byte0, long j) {
    return new Object[]{obj, byte0, j};
  }

  /**
   * This overload has seven elements in the order boolean, int, Object, long, int, int, byte.
   * Swapping the two trailing ints still compiles but changes which slot holds which value.
   */
  public static Object[] pack(boolean flag, int i, Object obj, long j, int i1, int i2, byte byte0) {
    return new Object[]{flag, i, obj, j, i1, i2, byte0};
  }

  public static Object[] pack(boolean flag, long j, int i) {
    return new Object[]{flag, j, i};
  }

  public static Object[] pack(long j, byte byte0) {
    return new Object[]{j, byte0};
  }

  public static Object[] pack(int i, int i1, int i2) {
    return new Object[]{i, i1, i2};
  }

  public static Object[] pack(Object obj, int i, long j, Object obj1) {
    return new Object[]{obj, i, j, obj1};
  }

  public static Object[] pack(long j, long j1, Object obj, int i) {
    return new Object[]{j, j1, obj, i};
  }

  public static Object[] pack(Object obj, int i, long j, int i1, Object obj1) {
    return new Object[]{obj, i, j, i1, obj1};
  }

  public static Object[] pack(Object obj, int i, long j, int i1, Object obj1, int i2) {
    return new Object[]{obj, i, j, i1, obj1, i2};
  }

  public static Object[] pack(long j, Object obj, char c) {
    return new Object[]{j, obj, c};
  }

  public static Object[] pack(int i, Object obj, Object obj1, Object obj2) {
    return new Object[]{i, obj, obj1, obj2};
  }

  /**
   * Returns the decoded text for an entry of classNames, decoding it on first use and reusing the
   * cached copy afterwards. The offset only matters on the first call for a given index: later
   * calls return the cached result whatever offset they pass, so every caller of one index must
   * pass the same offset.
   */
  private static String decodeString(int index, int offset) {
    // XOR with 0xA99 and a 16-bit mask map index to 0..65535. For example, index 0xA99 selects
    // slot 0 and index 0 selects slot 2713. The slot must be below the length of classNames and
    // decodedStrings, or an ArrayIndexOutOfBoundsException is thrown.
    final int finalIndex = (index ^ 0xA99) & 0xFFFF;
    if (decodedStrings[finalIndex] == null) {
      // toCharArray gives a fresh array, so decoding in place leaves the entry in classNames
      // untouched. An empty entry throws at stringChars[0], and a null entry throws
      // NullPointerException.
      final char[] stringChars = classNames[finalIndex].toCharArray();

      final int additionToChar;
      // The low 8 bits of the first, still encoded, character choose the base value. Selectors
      // 0..254 have their own cases and 255 falls to default, so every result lies in 0..255. The
      // first character is then decoded by the loop like the others.
      switch (stringChars[0] & 0xFF) {
        case 0 -> additionToChar = 110;
        case 1 -> additionToChar = 169;
        case 2 -> additionToChar = 199;
        case 3 -> additionToChar = 193;
        case 4 -> additionToChar = 227;
        case 5 -> additionToChar = 38;
        case 6 -> additionToChar = 217;
        case 7 -> additionToChar = 176;
        case 8 -> additionToChar = 131;
        case 9 -> additionToChar = 208;
        case 10 -> additionToChar = 24;
        case 11 -> additionToChar = 171;
        case 12 -> additionToChar = 89;
        case 13 -> additionToChar = 237;
        case 14 -> additionToChar = 102;
        case 15 -> additionToChar = 20;
        case 16 -> additionToChar = 128;
        case 17 -> additionToChar = 161;
        case 18 -> additionToChar = 211;
        case 19 -> additionToChar = 120;
        case 20 -> additionToChar = 70;
        case 21 -> additionToChar = 56;
        case 22 -> additionToChar = 245;
        case 23 -> additionToChar = 130;
        case 24 -> additionToChar = 2;
        case 25 -> additionToChar = 248;
        case 26 -> additionToChar = 166;
        case 27 -> additionToChar = 189;
        case 28 -> additionToChar = 19;
        case 29 -> additionToChar = 41;
        case 30 -> additionToChar = 80;
        case 31 -> additionToChar = 59;
        case 32 -> additionToChar = 64;
        case 33 -> additionToChar = 236;
        case 34 -> additionToChar = 162;
        case 35 -> additionToChar = 150;
        case 36 -> additionToChar = 133;
        case 37 -> additionToChar = 98;
        case 38 -> additionToChar = 74;
        case 39 -> additionToChar = 25;
        case 40 -> additionToChar = 206;
        case 41 -> additionToChar = 62;
        case 42 -> additionToChar = 11;
        case 43 -> additionToChar = 114;
        case 44 -> additionToChar = 14;
        case 45 -> additionToChar = 126;
        case 46 -> additionToChar = 5;
        case 47 -> additionToChar = 101;
        case 48 -> additionToChar = 167;
        case 49 -> additionToChar = 94;
        case 50 -> additionToChar = 15;
        case 51 -> additionToChar = 92;
        case 52 -> additionToChar = 82;
        case 53 -> additionToChar = 151;
        case 54 -> additionToChar = 209;
        case 55 -> additionToChar = 84;
        case 56 -> additionToChar = 108;
        case 57 -> additionToChar = 190;
        case 58 -> additionToChar = 247;
        case 59 -> additionToChar = 238;
        case 60 -> additionToChar = 116;
        case 61 -> additionToChar = 99;
        case 62 -> additionToChar = 252;
        case 63 -> additionToChar = 8;
        case 64 -> additionToChar = 182;
        case 65 -> additionToChar = 216;
        case 66 -> additionToChar = 36;
        case 67 -> additionToChar = 230;
        case 68 -> additionToChar = 95;
        case 69 -> additionToChar = 179;
        case 70 -> additionToChar = 55;
        case 71 -> additionToChar = 136;
        case 72 -> additionToChar = 184;
        case 73 -> additionToChar = 50;
        case 74 -> additionToChar = 100;
        case 75 -> additionToChar = 210;
        case 76 -> additionToChar = 198;
        case 77 -> additionToChar = 34;
        case 78 -> additionToChar = 63;
        case 79 -> additionToChar = 115;
        case 80 -> additionToChar = 253;
        case 81 -> additionToChar = 225;
        case 82 -> additionToChar = 135;
        case 83 -> additionToChar = 87;
        case 84 -> additionToChar = 86;
        case 85 -> additionToChar = 159;
        case 86 -> additionToChar = 158;
        case 87 -> additionToChar = 224;
        case 88 -> additionToChar = 200;
        case 89 -> additionToChar = 207;
        case 90 -> additionToChar = 127;
        case 91 -> additionToChar = 229;
        case 92 -> additionToChar = 174;
        case 93 -> additionToChar = 142;
        case 94 -> additionToChar = 60;
        case 95 -> additionToChar = 244;
        case 96 -> additionToChar = 191;
        case 97 -> additionToChar = 83;
        case 98 -> additionToChar = 173;
        case 99 -> additionToChar = 243;
        case 100 -> additionToChar = 145;
        case 101 -> additionToChar = 22;
        case 102 -> additionToChar = 49;
        case 103 -> additionToChar = 196;
        case 104 -> additionToChar = 202;
        case 105 -> additionToChar = 118;
        case 106 -> additionToChar = 106;
        case 107 -> additionToChar = 234;
        case 108 -> additionToChar = 146;
        case 109 -> additionToChar = 30;
        case 110 -> additionToChar = 9;
        case 111 -> additionToChar = 188;
        case 112 -> additionToChar = 29;
        case 113 -> additionToChar = 235;
        case 114 -> additionToChar = 47;
        case 115 -> additionToChar = 233;
        case 116 -> additionToChar = 228;
        case 117 -> additionToChar = 81;
        case 118 -> additionToChar = 103;
        case 119 -> additionToChar = 125;
        case 120 -> additionToChar = 250;
        case 121 -> additionToChar = 31;
        case 122 -> additionToChar = 48;
        case 123 -> additionToChar = 96;
        case 124 -> additionToChar = 85;
        case 125 -> additionToChar = 0;
        case 126 -> additionToChar = 218;
        case 127 -> additionToChar = 123;
        case 128 -> additionToChar = 33;
        case 129 -> additionToChar = 54;
        case 130 -> additionToChar = 144;
        case 131 -> additionToChar = 215;
        case 132 -> additionToChar = 53;
        case 133 -> additionToChar = 65;
        case 134 -> additionToChar = 185;
        case 135 -> additionToChar = 27;
        case 136 -> additionToChar = 134;
        case 137 -> additionToChar = 26;
        case 138 -> additionToChar = 140;
        case 139 -> additionToChar = 239;
        case 140 -> additionToChar = 147;
        case 141 -> additionToChar = 240;
        case 142 -> additionToChar = 112;
        case 143 -> additionToChar = 51;
        case 144 -> additionToChar = 37;
        case 145 -> additionToChar = 231;
        case 146 -> additionToChar = 141;
        case 147 -> additionToChar = 163;
        case 148 -> additionToChar = 28;
        case 149 -> additionToChar = 172;
        case 150 -> additionToChar = 79;
        case 151 -> additionToChar = 187;
        case 152 -> additionToChar = 76;
        case 153 -> additionToChar = 160;
        case 154 -> additionToChar = 17;
        case 155 -> additionToChar = 23;
        case 156 -> additionToChar = 164;
        case 157 -> additionToChar = 213;
        case 158 -> additionToChar = 153;
        case 159 -> additionToChar = 139;
        case 160 -> additionToChar = 58;
        case 161 -> additionToChar = 75;
        case 162 -> additionToChar = 197;
        case 163 -> additionToChar = 180;
        case 164 -> additionToChar = 129;
        case 165 -> additionToChar = 72;
        case 166 -> additionToChar = 46;
        case 167 -> additionToChar = 220;
        case 168 -> additionToChar = 91;
        case 169 -> additionToChar = 39;
        case 170 -> additionToChar = 154;
        case 171 -> additionToChar = 113;
        case 172 -> additionToChar = 186;
        case 173 -> additionToChar = 132;
        case 174 -> additionToChar = 177;
        case 175 -> additionToChar = 194;
        case 176 -> additionToChar = 40;
        case 177 -> additionToChar = 168;
        case 178 -> additionToChar = 44;
        case 179 -> additionToChar = 254;
        case 180 -> additionToChar = 203;
        case 181 -> additionToChar = 10;
        case 182 -> additionToChar = 105;
        case 183 -> additionToChar = 249;
        case 184 -> additionToChar = 170;
        case 185 -> additionToChar = 69;
        case 186 -> additionToChar = 205;
        case 187 -> additionToChar = 42;
        case 188 -> additionToChar = 192;
        case 189 -> additionToChar = 12;
        case 190 -> additionToChar = 255;
        case 191 -> additionToChar = 155;
        case 192 -> additionToChar = 57;
        case 193 -> additionToChar = 73;
        case 194 -> additionToChar = 77;
        case 195 -> additionToChar = 122;
        case 196 -> additionToChar = 165;
        case 197 -> additionToChar = 109;
        case 198 -> additionToChar = 181;
        case 199 -> additionToChar = 104;
        case 200 -> additionToChar = 66;
        case 201 -> additionToChar = 32;
        case 202 -> additionToChar = 111;
        case 203 -> additionToChar = 97;
        case 204 -> additionToChar = 138;
        case 205 -> additionToChar = 119;
        case 206 -> additionToChar = 3;
        case 207 -> additionToChar = 251;
        case 208 -> additionToChar = 204;
        case 209 -> additionToChar = 4;
        case 210 -> additionToChar = 232;
        case 211 -> additionToChar = 175;
        case 212 -> additionToChar = 61;
        case 213 -> additionToChar = 124;
        case 214 -> additionToChar = 212;
        case 215 -> additionToChar = 67;
        case 216 -> additionToChar = 121;
        case 217 -> additionToChar = 222;
        case 218 -> additionToChar = 246;
        case 219 -> additionToChar = 7;
        case 220 -> additionToChar = 13;
        case 221 -> additionToChar = 6;
        case 222 -> additionToChar = 93;
        case 223 -> additionToChar = 221;
        case 224 -> additionToChar = 90;
        case 225 -> additionToChar = 143;
        case 226 -> additionToChar = 16;
        case 227 -> additionToChar = 88;
        case 228 -> additionToChar = 223;
        case 229 -> additionToChar = 219;
        case 230 -> additionToChar = 226;
        case 231 -> additionToChar = 201;
        case 232 -> additionToChar = 152;
        case 233 -> additionToChar = 117;
        case 234 -> additionToChar = 1;
        case 235 -> additionToChar = 137;
        case 236 -> additionToChar = 157;
        case 237 -> additionToChar = 241;
        case 238 -> additionToChar = 35;
        case 239 -> additionToChar = 149;
        case 240 -> additionToChar = 195;
        case 241 -> additionToChar = 71;
        case 242 -> additionToChar = 214;
        case 243 -> additionToChar = 18;
        case 244 -> additionToChar = 52;
        case 245 -> additionToChar = 148;
        case 246 -> additionToChar = 242;
        case 247 -> additionToChar = 107;
        case 248 -> additionToChar = 68;
        case 249 -> additionToChar = 78;
        case 250 -> additionToChar = 178;
        case 251 -> additionToChar = 21;
        case 252 -> additionToChar = 156;
        case 253 -> additionToChar = 183;
        case 254 -> additionToChar = 43;
        default -> additionToChar = 45;
      }

      int bounds = additionToChar;

      // Subtracts the base from the low byte of offset and wraps the result into 0..255. For
      // example, with offset 0x1234 and base 80: 0x34 is 52, 52 - 80 = -28, which wraps to 228.
      int k = (offset & 0xFF) - bounds;
      if (k < 0) {
        k += 256;
      }
      // Same step for bits 8..15 of offset; bits above 16 are ignored. With offset 0x1234 and base
      // 80: 0x12 is 18, 18 - 80 = -62, which wraps to 194.
      int l = ((offset & 0xFFFF) >>> 8) - bounds;
      if (l < 0) {
        l += 256;
      }
      // Even positions use key k and odd positions use key l, so the two halves form independent
      // streams. Each key depends on the characters already decoded in its stream, so decoding
      // must run front to back over the whole array; it cannot start midway.
      for (int index1 = 0; index1 < stringChars.length; index1++) {
        if (index1 % 2 == 0) {
          // XOR with a key in 0..255 changes only the low 8 bits of a character; the higher bits
          // pass through unchanged.
          stringChars[index1] = (char) ((int) stringChars[index1] ^ k);
          // Because k stays in 0..255, the shift pair with the mask is an 8-bit rotate right by 3.
          // The decoded character is then XORed in. For example, k = 1 rotates to 32, and a
          // decoded 'A' (65) makes the next k 65 ^ 32 = 97.
          k = (stringChars[index1] ^ (k >>> 3 | k << 5)) & 0xFF;
        } else {
          stringChars[index1] = (char) ((int) stringChars[index1] ^ l);
          l = (stringChars[index1] ^ (l >>> 3 | l << 5)) & 0xFF;
        }
      }
      // Interning makes equal decoded texts share one instance, and the cache keeps that instance.
      decodedStrings[finalIndex] = new String(stringChars).intern();
    }
    return decodedStrings[finalIndex];
  }

  // Maps a key pair to its slot in encodedEntries and names.
  private static int decodeString(long h1, long h2) {
    return (int) Math.floorMod(h1 ^ h2, (long) encodedEntries.length);
  }
}
