/*
 * Binds a settings view to the saved radio preferences: the constructor looks up every widget,
 * fills each section from RadioPrefs and AppState, and attaches listeners that write the user's
 * choices back. Check boxes go through bindToggle, which keeps one CheckBoxBinder per box. Radio
 * groups get their buttons built at runtime, with a HashMap from each generated view id to its
 * value handed to a SettingsListener. The last rendered state is cached in lastMemberList,
 * lastScanState, optionalUInt and lastBindings, so refreshSettings can compare it with the saved
 * state and rebuild only the sections that differ. Each group's listener is detached before it is
 * checked in code, so filling the screen does not write values back.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.minotia.RadioService;
import com.minotia.SettingsActivity;
import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import uniffi.minotia_client_sdk.ButtonActionUi;
import uniffi.minotia_client_sdk.ButtonBindingUi;
import uniffi.minotia_client_sdk.ButtonKeyUi;
import uniffi.minotia_client_sdk.ButtonPressUi;
import uniffi.minotia_client_sdk.ChannelAnnounce;
import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.ScanOverlap;

/**
 * Holds widget references and the cached snapshots of what is on screen. The constructor renders
 * everything once, and refreshSettings re-syncs it later against the saved settings.
 */
public final class SettingsScreen {
  /**
   * Talkgroup list used by the last populateScanMembers. refreshSettings compares it by equals
   * with AppState.recordStore.channels to decide whether the scan rows need rebuilding.
   */
  public List<Talkgroup> lastMemberList;
  /**
   * buildScanState result taken at the last populateScanMembers. A different current Triple makes
   * refreshSettings rebuild the scan rows.
   */
  public Triple lastScanState;
  /**
   * Hold time shown by the last populateHoldOptions. It is null until that method first runs, and
   * refreshSettings treats null as needing a rebuild.
   */
  public OptionalUInt optionalUInt;
  /** The scan talkback mode as last saved from this screen. */
  public ScanTalkbackMode talkbackMode;

  /**
   * The station's button bindings as last rendered.
   */
  public ArrayList lastBindings;
  public Triple pendingUpdate;
  public final SettingsActivity activity;
  public final AudioSettings audioSettings;
  public final AudioSettings secondaryAudio;
  public final View endpointsView;
  public final EditText serverField;
  public final EditText serverBField;
  public final EditText serverBPinField;
  public final EditText tenantField;
  public final TextView keyInfoView;
  public final TextView storageInfoView;
  public final TextView deviceInfoView;
  public final Button resetKeyButton;
  public final TextView updateStatusView;
  public final Button updateButton;
  public final CheckBox satModeBox;
  public final CheckBox scanBox;
  public final LinearLayout scanMembersLayout;
  public final RadioGroup talkbackGroup;
  public final RadioGroup priorityGroup;
  public final RadioGroup holdGroup;
  public final RadioGroup announceGroup;
  public final RadioGroup overlapGroup;
  public final LinearLayout buttonsLayout;
  /**
   * One CheckBoxBinder per bindToggle call, in call order. refreshSettings walks this list to
   * re-bind boxes whose state no longer matches the saved value.
   */
  public final ArrayList toggleBinders;

  /**
   * Every id looked up below is cast and used without a null check, so root must contain all of
   * them. toggleBinders has to exist before the first bindToggle, which appends to it.
   */
  public SettingsScreen(SettingsActivity activity, View root, AudioSettings audio, AudioSettings secondaryAudio) {
    this.activity = activity;
    this.audioSettings = audio;
    this.secondaryAudio = secondaryAudio;

    this.endpointsView = root.findViewById(R.id.endpoints);
    this.serverField = (EditText) root.findViewById(R.id.server);
    this.serverBField = (EditText) root.findViewById(R.id.server_b);
    this.serverBPinField = (EditText) root.findViewById(R.id.server_b_pin);
    this.tenantField = (EditText) root.findViewById(R.id.tenant);
    this.keyInfoView = (TextView) root.findViewById(R.id.key_info);
    this.storageInfoView = (TextView) root.findViewById(R.id.storage_info);
    this.deviceInfoView = (TextView) root.findViewById(R.id.device_info);
    this.resetKeyButton = (Button) root.findViewById(R.id.reset_key);
    this.updateStatusView = (TextView) root.findViewById(R.id.update_status);
    this.updateButton = (Button) root.findViewById(R.id.update);
    this.satModeBox = (CheckBox) root.findViewById(R.id.sat_mode);
    this.scanBox = (CheckBox) root.findViewById(R.id.scan);
    this.scanMembersLayout = (LinearLayout) root.findViewById(R.id.scan_members);
    this.talkbackGroup = (RadioGroup) root.findViewById(R.id.scan_talkback);
    this.priorityGroup = (RadioGroup) root.findViewById(R.id.scan_priority);
    this.holdGroup = (RadioGroup) root.findViewById(R.id.scan_hold);
    this.announceGroup = (RadioGroup) root.findViewById(R.id.channel_announce);
    this.overlapGroup = (RadioGroup) root.findViewById(R.id.scan_overlap);
    this.buttonsLayout = (LinearLayout) root.findViewById(R.id.buttons);
    this.toggleBinders = new ArrayList<>();

    // Each toggle reads its saved value through a pref reference and saves through its own callback.
    bindToggle((CheckBox) root.findViewById(R.id.rx_start_beep),
        new KeyDispatchHandler(RadioPrefs.INSTANCE, RadioPrefs.class, "rxStartBeep", "rxStartBeep(Landroid/content/Context;)Z", 0, (byte) 4),
        new PreferenceSetter(this, (byte) 8));
    bindToggle((CheckBox) root.findViewById(R.id.rx_end_beep),
        new KeyDispatchHandler(RadioPrefs.INSTANCE, RadioPrefs.class, "rxEndBeep", "rxEndBeep(Landroid/content/Context;)Z", 0, (byte) 6),
        new PreferenceSetter(this, (byte) 9));
    bindToggle((CheckBox) root.findViewById(R.id.out_of_range_tone),
        new KeyDispatchHandler(RadioPrefs.INSTANCE, RadioPrefs.class, "outOfRangeTone", "outOfRangeTone(Landroid/content/Context;)Z", 0, (byte) 7),
        new PreferenceSetter(this, (byte) 0));
    bindToggle((CheckBox) root.findViewById(R.id.sat_tones),
        new KeyDispatchHandler(RadioPrefs.INSTANCE, RadioPrefs.class, "satTones", "satTones(Landroid/content/Context;)Z", 0, (byte) 8),
        new PreferenceSetter(this, (byte) 1));
    bindToggle((CheckBox) root.findViewById(R.id.trunking_tone),
        new KeyDispatchHandler(RadioPrefs.INSTANCE, RadioPrefs.class, "trunkingTone", "trunkingTone(Landroid/content/Context;)Z", 0, (byte) 9),
        new PreferenceSetter(this, (byte) 2));
    bindToggle((CheckBox) root.findViewById(R.id.show_stats),
        new KeyDispatchHandler(RadioPrefs.INSTANCE, RadioPrefs.class, "showStats", "showStats(Landroid/content/Context;)Z", 0, (byte) 1),
        new PreferenceSetter(this, (byte) 3));
    // The audio mode, voice boost and playout leveling groups are revealed and filled only when
    // this flag is set. Otherwise wf_audio_group keeps the visibility the layout gives it and none
    // of the three gets listeners.
    if (LimiterMath.isPs35Device) {
      root.findViewById(R.id.wf_audio_group).setVisibility(View.VISIBLE);
      RadioGroup audioMode = (RadioGroup) root.findViewById(R.id.audio_mode);
      HashMap<Integer, Boolean> audioModes = new HashMap<>();
      // There are two choices. TRUE is labeled as call mode and FALSE as normal; that Boolean is
      // what audioModes hands to the listener for the chosen button.
      Pair[] audioChoices = new Pair[2];
      audioChoices[0] = new Pair(Boolean.TRUE, Integer.valueOf(R.string.audio_mode_call));
      audioChoices[1] = new Pair(Boolean.FALSE, Integer.valueOf(R.string.audio_mode_normal));
      for (Pair choice : (List<Pair>) ListFactory.listOf(audioChoices)) {
        Boolean mode = (Boolean) choice.first;
        final int label = ((Number) choice.second).intValue();
        RadioButton button = (RadioButton) activity.getLayoutInflater().inflate(R.layout.scan_priority_choice, audioMode, false);
        // Ids are generated at runtime, so audioModes, the map from id to value, is the only way
        // the listener can tell which choice was picked.
        button.setId(View.generateViewId());
        button.setText(label);
        audioModes.put(Integer.valueOf(button.getId()), mode);
        audioMode.addView(button);
        // Show the persisted mode.
        if (mode.booleanValue() == RadioPrefs.isCallMode(activity)) {
          audioMode.check(button.getId());
        }
      }
      // The listener is attached only after the loop, so the check made while building is not
      // saved back.
      audioMode.setOnCheckedChangeListener(new SettingsListener(audioModes, this, (byte) 2));

      RadioGroup voiceBoost = (RadioGroup) root.findViewById(R.id.voice_boost);
      int saved = RadioPrefs.getVoiceBoost(activity);
      HashMap<Integer, Integer> boosts = new HashMap<>();
      // The saved level plus 10..20 in steps of 2, distinct and sorted.
      ArrayList choices = ListUtils.plus(ArrayUtils2.singletonList(saved), MathUtils.step(new IntRange(10, 20, 1), 2));
      // The LinkedHashSet drops the saved level when it is already one of the steps, and sorting
      // puts it in order. A saved 15 gives 10, 12, 14, 15, 16, 18, 20, while a saved 14 gives 10,
      // 12, 14, 16, 18, 20.
      for (Number choice : (List<Number>) ListUtils.sorted(ListUtils.toList(new LinkedHashSet<>(choices)))) {
        final int boost = choice.intValue();
        RadioButton button = (RadioButton) activity.getLayoutInflater().inflate(R.layout.scan_priority_choice, voiceBoost, false);
        button.setId(View.generateViewId());
        // Level 10 is labeled as off, and every other level is formatted into voice_boost_level.
        button.setText(boost == 10 ? activity.getString(R.string.voice_boost_off) :
            activity.getString(R.string.voice_boost_level, new Object[]{Integer.valueOf(boost)}));
        boosts.put(Integer.valueOf(button.getId()), Integer.valueOf(boost));
        voiceBoost.addView(button);
        // The saved level is always in the list, so its button gets checked here.
        if (boost == saved) {
          voiceBoost.check(button.getId());
        }
      }
      voiceBoost.setOnCheckedChangeListener(new SettingsListener(boosts, this, (byte) 4));

      RadioGroup leveling = (RadioGroup) root.findViewById(R.id.playout_leveling);
      HashMap<Integer, Integer> levelings = new HashMap<>();
      Pair[] levelChoices = new Pair[3];
      // Leveling values 0, 1 and 2 map to off, light and full, and the listener receives them
      // through levelings.
      levelChoices[0] = new Pair(Integer.valueOf(0), Integer.valueOf(R.string.playout_leveling_off));
      levelChoices[1] = new Pair(Integer.valueOf(1), Integer.valueOf(R.string.playout_leveling_light));
      levelChoices[2] = new Pair(Integer.valueOf(2), Integer.valueOf(R.string.playout_leveling_full));
      for (Pair choice : (List<Pair>) ListFactory.listOf(levelChoices)) {
        final int mode = ((Number) choice.first).intValue();
        final int label = ((Number) choice.second).intValue();
        RadioButton button = (RadioButton) activity.getLayoutInflater()
            .inflate(R.layout.scan_priority_choice, leveling, false);
        button.setId(View.generateViewId());
        button.setText(label);
        levelings.put(Integer.valueOf(button.getId()), Integer.valueOf(mode));
        leveling.addView(button);
        // The saved leveling is read again on each pass. A saved value outside 0 to 2 leaves no
        // button checked.
        if (mode == RadioPrefs.getPlayoutLeveling(activity)) leveling.check(button.getId());
      }
      leveling.setOnCheckedChangeListener(new SettingsListener(levelings, this, (byte) 3));
    }
    RadioGroup announce = this.announceGroup;
    announce.setOnCheckedChangeListener(null);
    // NAME checks announce_name, and any other ChannelAnnounce value checks announce_beep. The
    // listener was cleared on the line above, so this initial check is not written back.
    announce.check(RadioPrefs.getChannelAnnounce(this.activity) == ChannelAnnounce.NAME ? R.id.announce_name : R.id.announce_beep);
    announce.setOnCheckedChangeListener(new RadioCheckListener(this, (byte) 0));
    CheckBox anyHeadset = (CheckBox) root.findViewById(R.id.any_headset);
    // Hidden, but still bound, so its binder applies the saved value and refreshSettings keeps it
    // in step.
    anyHeadset.setVisibility(View.GONE);
    bindToggle(anyHeadset,
        new KeyDispatchHandler(RadioPrefs.INSTANCE, RadioPrefs.class, "anyHeadset", "anyHeadset(Landroid/content/Context;)Z", 0, (byte) 2),
        new PreferenceSetter(this, (byte) 4));
    CheckBox otherAppKeys = (CheckBox) root.findViewById(R.id.other_app_keys);
    otherAppKeys.setVisibility(View.GONE);
    bindToggle(otherAppKeys,
        new KeyDispatchHandler(RadioPrefs.INSTANCE, RadioPrefs.class, "otherAppKeys", "otherAppKeys(Landroid/content/Context;)Z", 0, (byte) 3),
        new PreferenceSetter(this, (byte) 5));
    CheckBox satBox = this.satModeBox;
    satBox.setVisibility(View.GONE);
    satBox.setChecked(AppState.isSatActive());
    // This uses a click listener rather than a checked-change listener, so the setChecked calls in
    // the constructor and in refreshSettings do not trigger it.
    satBox.setOnClickListener(new SatCheckListener(satBox, this));
    bindToggle((CheckBox) root.findViewById(R.id.link_split),
        new KeyDispatchHandler(RadioPrefs.INSTANCE, RadioPrefs.class, "linkSplit", "linkSplit(Landroid/content/Context;)Z", 0, (byte) 5),
        new PreferenceSetter(this, (byte) 6));
    CheckBox box = this.scanBox;
    box.setOnCheckedChangeListener(null);
    box.setChecked(RadioPrefs.isScanEnabled(this.activity));
    // Reattached after setChecked so that showing the saved scan flag does not save it again.
    box.setOnCheckedChangeListener(new CheckChangeListener(this, (byte) 0));
    // Also records lastMemberList and lastScanState, which refreshSettings compares against later.
    populateScanMembers();
    populateHoldOptions();
    RadioGroup group = this.overlapGroup;
    group.setOnCheckedChangeListener(null);
    // overlapButtonId maps the saved ScanOverlap to its button while the listener is detached.
    group.check(overlapButtonId());
    group.setOnCheckedChangeListener(new RadioCheckListener(this, (byte) 1));
    populateButtonBindings();
    // The number-keys button is revealed and wired only when Flags.debug is set.
    if (Flags.debug) {
      Button debugPad = (Button) root.findViewById(R.id.number_keys);
      debugPad.setVisibility(View.VISIBLE);
      debugPad.setOnClickListener(new SetupClickListener(this, (byte) 0));
    }
    String server = RadioPrefs.getServer(this.activity);
    // A null saved server shows the built-in tier A list, the same fallback that serverList uses.
    this.serverField.setText(server == null ? "loc1.server.example:443,loc1.alt.example:443,203.0.113.10:443" : server);

    // Tier B shows the saved set, or the built-in one when none is saved.
    Pair[] tiers = new Pair[2];
    tiers[0] = new Pair(RadioPrefs.getServerB(this.activity), RadioPrefs.getCertPinB(this.activity));
    tiers[1] = new Pair("loc2.server.example:443,loc2.alt.example:443,203.0.113.20:443",
        "842c2d5cf473b96de8f44a1678a9e3ab7b3544e1893ae84021154687d32a9bba");
    // EndpointUtils.pickBearer chooses between the saved pair and the built-in pair. A null result
    // leaves both tier B fields empty, as does a null half of the chosen pair.
    Pair bearer = EndpointUtils.pickBearer(tiers);

    TextView textView2 = this.serverBField;
    String str = bearer != null ? (String) bearer.first : null;
    textView2.setText(str != null ? str : "");
    TextView textView3 = this.serverBPinField;
    String str2 = bearer != null ? (String) bearer.second : null;
    textView3.setText(str2 != null ? str2 : "");
    // The tenant is printed as unsigned, so a stored -1 shows as 18446744073709551615 rather than
    // -1.
    this.tenantField.setText(Long.toUnsignedString(RadioPrefs.getTenant(this.activity)));
    this.endpointsView.setVisibility(RadioPrefs.isEndpointsVisible(this.activity) ? View.VISIBLE : View.GONE);
    updateDeviceInfo();
    ((Button) root.findViewById(R.id.save)).setOnClickListener(new SetupClickListener(this, (byte) 1));
    this.resetKeyButton.setOnClickListener(new SetupClickListener(this, (byte) 2));
    Button signOut = (Button) root.findViewById(R.id.sign_out);
    signOut.setVisibility(View.GONE);
    signOut.setOnClickListener(new SetupClickListener(this, (byte) 3));
    // Neutral label until the background check reports the key state.
    this.keyInfoView.setText(R.string.key_checking);
    // The key check is queued on RadioPrefs.executor instead of running here, so keyInfoView keeps
    // key_checking until that task updates it.
    RadioPrefs.executor.execute(new IdleTimeout(this, (byte) 13));
    StorageSnapshot snap = AppState.config;
    // A cached snapshot is shown at once. Without one, storageInfoView keeps its layout text until
    // the probe below reports.
    if (snap != null) showStorageInfo(snap);
    PreferenceSetter storageCallback = new PreferenceSetter(this, (byte) 7);
    DiskCache probe = StorageQuota.quota;
    // The fresh storage probe runs on StorageQuota.backgroundExecutor only when a quota object
    // exists, with storageCallback as its callback.
    if (probe != null) {
      StorageQuota.backgroundExecutor.execute(new DispatchTask2(probe, storageCallback, (byte) 20));
    }
    updateStatusView.setText(activity.getString(R.string.update_version, new Object[]{ "27.0.116" }));
    updateButton.setVisibility(View.VISIBLE);
    updateButton.setOnClickListener(new SetupClickListener(this, (byte) 4));
  }

  /**
   * Builds a binder that reads the saved value through setting and saves through action. bind()
   * applies the saved state right away, and the binder is kept so refreshSettings can re-check the
   * box later.
   */
  public final void bindToggle(CheckBox box, Transform setting, Transform action) {
    CheckBoxBinder b = new CheckBoxBinder(this, box, setting, action);
    b.bind();
    toggleBinders.add(b);
  }

  /**
   * The server list to use: a non-blank override wins, else the saved (or
   * built-in) tier A and tier B lists, trimmed and joined, empty ones dropped.
   */
  public final String serverList() {
    // AppState.lastMessage acts as the override here.
    String override = AppState.lastMessage;
    Context ctx = this.activity;
    String defAll = RadioPrefs.getServer(ctx);
    if (defAll == null) defAll = "loc1.server.example:443,loc1.alt.example:443,203.0.113.10:443";

    String defB = RadioPrefs.getServerB(ctx);
    if (defB == null) defB = "loc2.server.example:443,loc2.alt.example:443,203.0.113.20:443";

    // A non-blank override is returned as it is, untrimmed. A null or blank one falls through to
    // the saved lists.
    if (override != null) {
      if (StringUtils.isBlank(override)) override = null;
      if (override != null) {
        return override;
      }
    }

    // Both entries are non-null after the defaults above, so the list holds two strings before
    // trimming.
    ArrayList<String> list = ArrayUtils.filterNotNull(new String[]{ defAll, defB });
    List<String> trimmed = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(list));
    for (String s : list) trimmed.add(StringUtils.trim(s).toString());

    // Blank lists are dropped after trimming, so a tier B of "  " with tier A "a:443" gives just
    // "a:443", with no stray comma.
    List<String> kept = new ArrayList<>();
    for (String s : trimmed) {
      if (s.length() > 0) kept.add(s);
    }

    return ListUtils.joinToString(kept, ",", null, 62);
  }

  /**
   * Saved scan members, talkback mode and priority, compared to tell when the
   * scan rows need rebuilding.
   */
  public final Triple buildScanState() {
    Context ctx = this.activity;
    Set y = RadioPrefs.getScanMembers(ctx);
    ScanTalkbackMode mode = RadioPrefs.getScanTalkback(ctx);
    long priority = RadioPrefs.getScanPriorityTalkgroup(ctx);
    // refreshSettings compares this Triple by equals with lastScanState, so each part's equality
    // decides whether the scan rows are rebuilt.
    return new Triple(y, mode, new UnsignedLong(priority));
  }

  /**
   * Brings the open screen in line with the saved settings, rebuilding only
   * the sections whose saved state differs from what is shown.
   */
  public final void refreshSettings() {
    // Set directly, because the sat box reacts only to clicks and not to setChecked.
    this.satModeBox.setChecked(AppState.isSatActive());
    Iterator<Object> iterator = this.toggleBinders.iterator();
    SettingsActivity ctx = this.activity;
    while (iterator.hasNext()) {
      CheckBoxBinder b = (CheckBoxBinder) iterator.next();
      // Only boxes that disagree with setting.apply2(ctx) are re-bound, and matching boxes are
      // left alone.
      if (b.checkBox.isChecked() != ((Boolean) b.setting.apply2(ctx)).booleanValue()) b.bind();
    }
    RadioGroup group = this.announceGroup;
    int checkedId = group.getCheckedRadioButtonId();
    ChannelAnnounce announcement = RadioPrefs.getChannelAnnounce(ctx);
    int expected = announcement == ChannelAnnounce.NAME ? R.id.announce_name : R.id.announce_beep;
    // Detach the listener while re-checking so the saved value is not written again.
    if (checkedId != expected) {
      group.setOnCheckedChangeListener(null);
      group.check(RadioPrefs.getChannelAnnounce(ctx) == ChannelAnnounce.NAME ? R.id.announce_name : R.id.announce_beep);
      group.setOnCheckedChangeListener(new RadioCheckListener(this, (byte) 0));
    }
    RadioGroup group2 = this.overlapGroup;
    // The same detach, check and reattach as for announce, applied to the overlap group only when
    // its checked button is stale.
    if (group2.getCheckedRadioButtonId() != overlapButtonId()) {
      group2.setOnCheckedChangeListener(null);
      group2.check(overlapButtonId());
      group2.setOnCheckedChangeListener(new RadioCheckListener(this, (byte) 1));
    }
    int holdSecs = RadioPrefs.getScanHoldSeconds(ctx);
    OptionalUInt optionalUInt = this.optionalUInt;
    // A null cache means the hold group was never built. A different saved hold time rebuilds the
    // whole group, because the saved value may need its own button.
    if (optionalUInt == null || holdSecs != optionalUInt.value) {
      populateHoldOptions();
    }

    // Compares the freshly read bindings with those cached by populateButtonBindings. Any
    // difference, null against non-null included, rebuilds the rows.
    if (!Objects2.areEqual(RadioPrefs.getButtons(ctx), this.lastBindings)) populateButtonBindings();
    CheckBox box = this.scanBox;
    // The scan box is re-checked only on a mismatch, with its listener detached so the saved flag
    // is not rewritten.
    if (box.isChecked() != RadioPrefs.isScanEnabled(ctx)) {
      box.setOnCheckedChangeListener(null);
      box.setChecked(RadioPrefs.isScanEnabled(ctx));
      box.setOnCheckedChangeListener(new CheckChangeListener(this, (byte) 0));
    }

    // Rebuild the scan rows when the talkgroups or scan settings drift from what is shown.
    if (!AppState.recordStore.channels.equals(this.lastMemberList) || !buildScanState().equals(this.lastScanState)) {
      populateScanMembers();
    }

    // The endpoints section is shown only while the saved flag allows it.
    int visibility = !RadioPrefs.isEndpointsVisible(ctx) ? View.GONE : View.VISIBLE;
    this.endpointsView.setVisibility(visibility);
    updateDeviceInfo();
  }

  public final ScanTalkbackMode readTalkbackMode() {
    return RadioPrefs.getScanTalkback(this.activity);
  }

  /**
   * Maps the saved ScanOverlap to the radio button id. Both the initial check and
   * refreshSettings's stale-check use this id.
   */
  public final int overlapButtonId() {
    ScanOverlap overlap = RadioPrefs.getScanOverlap(this.activity);
    switch (overlap) {
      case PRIORITY: return R.id.overlap_priority;
      case QUEUE: return R.id.overlap_queue;
      case MIX: return R.id.overlap_mix;
      // Any other value goes to Assertions.noWhenBranchMatched; 0 is returned only if that call returns.
      default:
        Assertions.noWhenBranchMatched();
        return 0;
    }
  }

  /**
   * Both byte counts use Android's short file-size form. underFloor switches the template to
   * storage_under_floor, which gets the same free and used arguments.
   */
  public final void showStorageInfo(StorageSnapshot snap) {
    Context ctx = this.activity;
    String free = Formatter.formatShortFileSize(ctx, snap.freeBytes);
    String used = Formatter.formatShortFileSize(ctx, snap.usedBytes);
    int template = snap.underFloor ? R.string.storage_under_floor : R.string.storage_info;
    String text = ctx.getString(template, new Object[]{ free, used });
    this.storageInfoView.setText(text);
  }

  /**
   * Shows one row per bound key, "key: action". Left untouched while the
   * station has no bindings.
   */
  public final void populateButtonBindings() {
    SettingsActivity ctx = this.activity;
    ArrayList bindings = RadioPrefs.getButtons(ctx);
    // Cached before the null check, so refreshSettings also sees null while the station has no
    // bindings and does not rebuild on every refresh.
    this.lastBindings = bindings;
    if (bindings == null) return;
    LinearLayout layout = this.buttonsLayout;
    // The layout is made visible only once bindings exist.
    layout.setVisibility(View.VISIBLE);
    // Rebuild the rows after the header so a refresh does not append a
    // duplicate set.
    int childCount = layout.getChildCount();
    layout.removeViews(1, childCount - 1);
    // The TM7PLUS rows leave out the short/long press.
    ButtonKeyMap model = ButtonKeyMap.current;
    // A labelPress of 0 makes each row show just the key name, and 1 adds the short or long press
    // wording.
    byte labelPress = model == ButtonKeyMap.TM7PLUS ? (byte) 0 : (byte) 1;
    for (ButtonBindingUi b : (Iterable<ButtonBindingUi>) bindings) {
      TextView row = (TextView) ctx.getLayoutInflater().inflate(R.layout.button_row, layout, false);
      ButtonKeyUi key = b.getKey();
      String name = null;
      String str = null;
      // Seven keys get fixed English labels, and any other key falls back to its enum constant
      // name.
      switch (key) {
        case BACK -> str = "Back";
        case FN1 -> str = "Side key 1";
        case FN2 -> str = "Side key 2";
        case SCAN_KEY -> str = "Scan key";
        case CAM1 -> str = "Camera key left";
        case CAM2 -> str = "Camera key middle";
        case CAM3 -> str = "Camera key right";
        default -> str = key.name();
      }
      name = str;

      ButtonPressUi press = b.getPress();
      // LONG uses button_long, and every other press value uses button_short.
      int hiddenModifier = press == ButtonPressUi.LONG ? R.string.button_long : R.string.button_short;
      String keyLabel = labelPress != 0 ? ctx.getString(hiddenModifier, new Object[]{ name }) : name;

      // The bound action, named for the operator rather than the config id.
      int actionRes;
      switch (b.getAction()) {
        case NONE -> actionRes = R.string.button_none;
        case SCAN -> actionRes = R.string.button_scan;
        case SAT -> actionRes = R.string.button_sat;
        case BATTERY -> actionRes = R.string.button_battery;
        case LMR_MODE -> actionRes = R.string.button_lmr_mode;
        case REPEATER -> actionRes = R.string.button_repeater;
        case MISSED_LIST -> actionRes = R.string.button_missed_list;
        case REPLAY_LAST -> actionRes = R.string.button_replay_last;
        case CALL_BACK -> actionRes = R.string.button_call_back;
        case ALERT_LAST -> actionRes = R.string.button_alert_last;
        default -> {
          Assertions.noWhenBranchMatched();
          return;
        }
      }
      String actionLabel = ctx.getString(actionRes);

      // Each row reads as button_row formatted with the key label and the action label, and it is
      // appended after the header.
      row.setText(ctx.getString(R.string.button_row, new Object[]{ keyLabel, actionLabel }));
      layout.addView(row);
    }
  }

  /**
   * Shows the IMEI tail, UE id, link round-trip time and provisioning hint.
   */
  public final void updateDeviceInfo() {
    String imeiTail = AppState.defaultLabel;
    Context ctx = this.activity;
    // With no IMEI tail the line is null, and filterNotNull drops it below.
    String imeiLine = imeiTail != null ? ctx.getString(R.string.imei_tail, new Object[]{ imeiTail }) : null;
    // The device id is printed as unsigned, like the tenant field.
    String ueLine = ctx.getString(R.string.ue_id, new Object[]{ Long.toUnsignedString(RadioPrefs.getLabDeviceId(ctx)) });
    RadioService service;
    CoreSession holder;
    RadioCore core;
    UnsignedLong rtt;
    // Round-trip time is only known while the link is online.
    if (!AppState.suspended && AppState.linkState instanceof LinkState.Online && (service = RadioService.instance) != null
        && (holder = service.session) != null && (core = (RadioCore) holder.core) != null) {
      // Read from the running service's core session only when every link in the chain is present.
      rtt = core.rttMs_6VbMDqA();
    } else {
      rtt = null;
    }
    // Without a measurement the RTT line shows "--" instead of a number.
    String rttText = rtt != null ? Long.toUnsignedString(rtt.value) : "--";
    // The result has three or four lines joined by newlines, depending on whether the IMEI line
    // exists.
    String text = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{ imeiLine, ueLine,
        ctx.getString(R.string.rtt_ms, new Object[]{ rttText }), ctx.getString(R.string.provision_hint) }), "\n", null, 62);
    this.deviceInfoView.setText(text);
  }

  /**
   * Scan hold options: the presets and the saved value, sorted, with
   * "until changed" (0) always last.
   */
  public final void populateHoldOptions() {
    SettingsActivity ctx = this.activity;
    int holdSecs = RadioPrefs.getScanHoldSeconds(ctx);
    // Cached before the group is built, so refreshSettings compares against the value this
    // rendering shows.
    this.optionalUInt = new OptionalUInt(holdSecs);
    RadioGroup group = this.holdGroup;
    // Detached before clearing and re-adding, so the check made while building does not save the
    // hold time again.
    group.setOnCheckedChangeListener(null);
    group.removeAllViews();
    HashMap<Integer, OptionalUInt> map = new HashMap<>();
    // Include the saved value so its button can be marked.
    ArrayList presets = ListUtils.plus(TimeoutPresets.PRESET_MINUTES, new OptionalUInt(holdSecs));
    ArrayList timed = new ArrayList<>();
    for (Object preset : presets) {
      // Zero entries are removed here and one is added back at the end, so "until changed" appears
      // once and last even when the saved value is 0.
      if (((OptionalUInt) preset).value != 0) timed.add(preset);
    }
    OptionalUInt none = new OptionalUInt(0);
    // With presets of 30 and 60 and a saved 45, the order is 30, 45, 60, then 0. With a saved 30
    // the duplicate collapses to 30, 60, 0.
    ArrayList secondList = ListUtils.plus(ListUtils.sorted(ListUtils.toList(new LinkedHashSet<>(timed))), none);
    for (OptionalUInt preset : (Iterable<OptionalUInt>) secondList) {
      int holdSecs2 = preset.value;
      RadioButton button = (RadioButton) ctx.getLayoutInflater().inflate(R.layout.scan_priority_choice, group, false);
      button.setId(View.generateViewId());
      // Zero is labeled "until changed", and every other value is formatted as seconds.
      String string = holdSecs2 == 0 ? ctx.getString(R.string.scan_hold_until_changed) :
                     ctx.getString(R.string.scan_hold_seconds, new Object[]{ Integer.valueOf(holdSecs2) });
      button.setText(string);

      map.put(Integer.valueOf(button.getId()), preset);
      group.addView(button);
      // The saved value is always among the buttons, so one of them is checked.
      if (holdSecs2 == holdSecs) {
        group.check(button.getId());
      }
    }

    // The map from generated id to OptionalUInt lets the listener recover the chosen hold time.
    group.setOnCheckedChangeListener(new SettingsListener(map, this, (byte) 0));
  }

  /**
   * Fills the scan member checkboxes, the talkback choice and the priority
   * choices from the current talkgroups and saved scan settings.
   */
  public final void populateScanMembers() {
    List<Talkgroup> talkgroups = AppState.recordStore.channels;
    // Both caches are refreshed first, so refreshSettings compares against exactly what this call
    // renders.
    this.lastMemberList = talkgroups;
    this.lastScanState = buildScanState();
    ChannelList channelList = AppState.recordStore;
    SettingsActivity ctx = this.activity;
    // Saved members pass through validMembers before rows are marked, and rows are checked by
    // matching the talkgroup id wrapped in UnsignedLong.
    Set set = channelList.validMembers(RadioPrefs.getScanMembers(ctx));
    ViewGroup membersLayout = this.scanMembersLayout;
    membersLayout.removeAllViews();
    for (Talkgroup talkgroup : talkgroups) {
      CheckBox row = (CheckBox) ctx.getLayoutInflater().inflate(R.layout.scan_member, membersLayout, false);
      row.setText(talkgroup.displayName());
      long j = talkgroup.id;
      row.setChecked(set.contains(new UnsignedLong(j)));
      // Each row's listener carries its own talkgroup, so toggling a row affects only that member.
      row.setOnCheckedChangeListener(new ModeCheckListener(this, talkgroup));
      membersLayout.addView(row);
    }
    RadioGroup group = this.talkbackGroup;
    group.setOnCheckedChangeListener(null);
    // PRIORITY1 checks talkback_priority, and any other mode checks talkback_last.
    int checked = RadioPrefs.getScanTalkback(ctx) == ScanTalkbackMode.PRIORITY1 ? R.id.talkback_priority : R.id.talkback_last;
    group.check(checked);
    group.setOnCheckedChangeListener(new RadioCheckListener(this, (byte) 2));
    RadioGroup priority = this.priorityGroup;
    priority.setOnCheckedChangeListener(null);
    priority.removeAllViews();
    long selected = RadioPrefs.getScanPriorityTalkgroup(ctx);
    // Id 0 is the knob choice, and it always comes first, ahead of the talkgroups in store order.
    UnsignedLong knob = new UnsignedLong(0L);
    String string = ctx.getString(R.string.scan_priority_knob);
    List list = ArrayUtils2.singletonList(new Pair(knob, string));
    ArrayList list2 = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(talkgroups));
    for (Talkgroup talkgroup2 : talkgroups) {
      list2.add(new Pair(new UnsignedLong(talkgroup2.id), talkgroup2.displayName()));
    }
    ArrayList list3 = ListUtils.plus(list, list2);
    // A saved priority that names no current talkgroup falls back to the knob.
    boolean valid = false;
    for (Talkgroup talkgroup3 : talkgroups) {
      if (talkgroup3.id == selected) {
        valid = true;
        break;
      }
    }
    if (!valid) {
      selected = 0L;
    }

    HashMap<Integer, UnsignedLong> map = new HashMap<>();
    for (Object item : list3) {
      Pair pair = (Pair) item;
      UnsignedLong unsignedLong = (UnsignedLong) pair.first;
      long value = unsignedLong.value;
      String second = (String) pair.second;
      RadioButton button = (RadioButton) ctx.getLayoutInflater().inflate(R.layout.scan_priority_choice, priority, false);
      button.setId(View.generateViewId());
      button.setText(second);
      map.put(Integer.valueOf(button.getId()), unsignedLong);
      priority.addView(button);
      // selected is either the knob's 0 or the id of a current talkgroup, so the saved choice, or
      // the knob, gets checked.
      if (value == selected) {
        priority.check(button.getId());
      }
    }

    // Attached last, so rebuilding the priority group does not save a priority back.
    priority.setOnCheckedChangeListener(new SettingsListener(map, this, (byte) 1));
  }
}
