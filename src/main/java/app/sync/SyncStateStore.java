/*
 * Holds two long stamps, an int revision and six string values in memory, and saves them as one
 * encrypted SharedPreferences entry in a file whose name the constructor derives from the owner
 * and the secret. Callers change state through setStamp, setRevision and setValue. setStamp and
 * setValue mark the store dirty when they change a value. persist then joins all nine values in a
 * fixed order, encrypts the text with the secret and queues the write, and loadFromPrefs splits
 * the decrypted text back into the fields. refresh drives the reading side: it tries the encrypted
 * entry first, falls back to migrateLegacy for older plain keys, and persists whatever that
 * migration recovered. persist, the setters, refresh and the load methods are synchronized on the
 * instance; the getters, needsUpdate and reset take no lock, and the two guard counters are
 * process-wide statics.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Keeps sync state in memory and stores it encrypted in SharedPreferences.
 */
class SyncStateStore {
  // Guard counters: the branches that test them only run once they leave the values set in the static block.
  public static int flowA;

  public static int flowB;

  private static final int MODE_ONE = 1;

  private static final int MODE_TWO = 2;

  private static final int MODE_THREE = 3;

  private static final int MODE_FOUR = 4;

  private static final int MODE_FIVE = 5;

  private static final int MODE_SIX = 6;

  private static final int MODE_SEVEN = 7;

  private static final int MODE_EIGHT = 8;

  private static final int MODE_NINE = 9;

  private static final int MODE_ZERO = 0;

  private static final int STEP_ONE = 1;

  private static String TAG;

  static String KEY_LAST_ID;

  static String KEY_LAST_LOCAL_ID;

  static String KEY_BATCH_ID;

  static String KEY_SNAP_ID;

  static String KEY_ID_COUNTER;

  static String KEY_CREATE_TIME;

  static String KEY_UPDATE_TIME;

  static String KEY_LAST_TIME;

  static String KEY_LAST_SEQ;

  static String KEY_TOKEN;

  static String KEY_APP_ID;

  static String KEY_SUBMIT_COUNT;

  static String KEY_CATEGORY;

  /**
   * Name of the SharedPreferences file that holds the encrypted entry. It stays null unless the
   * constructor got a non-null owner and a non-empty secret, and persist, loadFromPrefs,
   * migrateLegacy and refresh all return early while it is empty, so such a store lives only in
   * memory.
   */
  private @Nullable
  volatile String name = null;

  /**
   * Serialized as field 0 of the record. getStamp and setStamp select it for the name whose
   * hashCode is -130003045 and that equals the decoded key.
   */
  private long stamp1 = 0L;

  /**
   * Serialized as field 1 of the record. getStamp and setStamp select it for the name whose
   * hashCode is 325543574 and that equals the decoded key.
   */
  private long stamp2 = 0L;

  /**
   * Serialized as field 3. It is index 5 in getValue and setValue. loadFromPrefs rejects a record
   * whose account field is empty, and needsUpdate compares it by equals.
   */
  private String account;

  /**
   * Serialized as field 2. It is written only by setRevision, by loadFromPrefs, by migrateLegacy
   * and by the constructor and reset, and none of these paths marks the store dirty.
   */
  private int revision;

  /**
   * Serialized as field 4, or field 5 in the ten-field record form; index 4 in getValue and
   * setValue.
   */
  private String password;

  /**
   * Serialized as field 5, or field 6 in the ten-field form; index 1 in getValue and setValue.
   */
  private String token;

  /**
   * Serialized as field 6, or field 7 in the ten-field form; index 2 in getValue and setValue.
   */
  private String refresh;

  /**
   * Serialized as field 7, or field 8 in the ten-field form; index 3 in getValue and setValue.
   */
  private String signature;

  /**
   * Last serialized field, 8 or 9. It is index 0 in getValue and setValue, and migrateLegacy also
   * fills it from a separate legacy preferences file.
   */
  private String deviceId;

  /**
   * Set by setStamp and setValue when they store a changed value, and by migrateLegacy when it
   * finds the legacy device entry. Only a persist that queues a write clears it. While it is false
   * and the encrypted entry already exists, persist skips the write.
   */
  private boolean dirty;

  /**
   * Supplies the Android Context and the file-name prefix. The constructor and each preference
   * method test it for null before using it.
   */
  private final @Nullable
  SyncContext owner;

  /**
   * Key text handed to CryptoHelper for both encrypt and decrypt. It is also an input to the file
   * name, so the file a store reads and writes depends on the secret as well as on the owner.
   */
  private @Nullable
  volatile String secret;

  static {
    // The counters, including those on StringDecoder and Logger2, are assigned before any decode
    // call in this block runs, so the decoder already sees these values on its first use.
    flowB = 6978;
    StringDecoder.flowState = 2709;
    Logger2.flowState = 7497;
    Logger2.flowCounter = 5011;
    StringDecoder.flowCounter = 7670;
    flowA = 5337;
    KEY_LAST_ID = StringDecoder.decode("");
    KEY_LAST_LOCAL_ID = StringDecoder.decode("");
    KEY_BATCH_ID = StringDecoder.decode("");
    KEY_SNAP_ID = StringDecoder.decode("");
    KEY_ID_COUNTER = StringDecoder.decode("");
    KEY_CREATE_TIME = StringDecoder.decode("");
    KEY_UPDATE_TIME = StringDecoder.decode("");
    // At flowA 5337 the XOR is zero and this whole block is skipped. Execution goes on to the
    // remaining key constants, which are assigned the same way whether or not it runs.
    if (!((5337 ^ flowA) == 0)) {
      if (!((flowB ^ 6978) == 0)) {
        int snapshot;
        do {
          snapshot = flowB;
        } while (snapshot + 26 != 27);
        flowB = (snapshot + snapshot + snapshot) * 18;
      }
      while (true) {
        int snapshot = flowA;
        int probe = snapshot + 13;
        if (probe != 43) {
          if (probe != 213) {
            if (probe != 264) {
              if (probe != 312) {
                continue;
              }
              while (true) {
                flowA = flowA * 31 % 31;
              }
            }
            do {
              flowA = (flowA + snapshot) % 60;
            } while ((flowB ^ 6978) == 0);
            while (flowB + 65 != 83) {
            }
            while (true) {
              flowB = flowB % 7 % 62;
            }
          }
          flowA = snapshot + snapshot + snapshot;
          break;
        }
        while (true) {
          flowA = flowA + snapshot + snapshot;
        }
      }
    }

    KEY_LAST_TIME = StringDecoder.decode("");
    KEY_LAST_SEQ = StringDecoder.decode("");
    KEY_TOKEN = StringDecoder.decode("");
    KEY_APP_ID = StringDecoder.decode("");
    KEY_SUBMIT_COUNT = StringDecoder.decode("");

    // Unlike the other key constants, this one is assigned a literal directly rather than through
    // the decoder.
    KEY_CATEGORY = "";

    // Every Logger2 call in this class passes TAG, so log lines from all methods share the tag
    // derived here from the class.
    TAG = Logger2.tagFor(SyncStateStore.class);
  }

  /**
   * Starts with every stored value unset and dirty false, then keeps owner and secret. The file
   * name is built only when owner is non-null and the secret is not empty. It joins the owner's
   * name, a decoded string and a value CryptoHelper derives from the secret.
   */
  public SyncStateStore(@Nonnull SyncContext owner, @Nonnull String secret) {
    int guard = flowB;
    // guard keeps a single read of flowB for both checks below. At 6978 both blocks are skipped
    // and only the field assignments run.
    if (!((guard ^ 6978) == 0)) {
      while (true) {
        int snapshot = flowB;
        int probe = snapshot + 52;
        if (probe != 84) {
          if (probe != 111) {
            continue;
          }
        } else {
          flowB = snapshot >> 81 ^ 0x12aa;
        }
        while (true) {
          flowB = (flowB >> 70) * 27;
        }
      }
    }
    this.account = null;
    this.revision = 0;
    this.password = null;
    this.token = null;
    if (!((guard ^ 6978) == 0)) {
      while (true) {
        int snapshot = flowB;
        int probe = snapshot + 13;
        if (probe != 89) {
          if (probe != 202) {
            continue;
          }
        } else {
          flowB = (snapshot ^ 0x5a3) % 32 ^ 0x920;
        }
        while (true) {
          flowB = flowB + snapshot + snapshot;
        }
      }
    }
    this.refresh = null;
    this.signature = null;
    this.deviceId = null;
    this.dirty = false;
    this.owner = owner;
    this.secret = secret;
    // If either condition fails, name stays null and the instance never touches SharedPreferences.
    if (owner != null && !StringUtils.isEmpty(this.secret)) {
      this.name = owner.getName() + StringDecoder.decode("") + CryptoHelper.nameFor(secret);
    }
  }

  /**
   * Writes the whole state as one encrypted string. It returns false when there is no owner or
   * context, no file name or secret, nothing new to write, or an empty encryption result. It
   * returns true only after the write has been queued and dirty cleared.
   */
  synchronized boolean persist() {
    SyncContext owner = this.owner;
    if (owner != null && owner.context != null) {
      // flowA <= 5336 is false at the static value 5337, so control goes straight to the name and
      // secret check.
      if (flowA <= 5336) {
        while (true) {
          int snapshot = flowA;
          int probe = snapshot + 221;
          if (probe != 7) {
            if (probe != 160) {
              continue;
            }
          } else {
            flowA = (snapshot ^ 0x3ce) + snapshot;
            if (!((flowB ^ 6978) == 0)) {
              break;
            }
          }
          do {
            flowA = flowA >> 93 ^ 0x486;
          } while ((flowB ^ 6978) == 0);
          break;
        }
        while (true) {
          int snapshot = flowB;
          int probe = snapshot + 416;
          if (probe != 65) {
            if (probe != 90) {
              if (probe != 161) {
                continue;
              }
              while (true) {
                flowB = flowB * 90 >> 1;
              }
            }
          } else {
            flowB = (snapshot >> 67) % 50;
          }
          while (true) {
            flowB = flowB % 3 * 71 ^ 0x6ce;
          }
        }
      }

      if (!StringUtils.isEmpty(this.name) && !StringUtils.isEmpty(this.secret)) {
        // MODE_PRIVATE limits the file to the calling app. The same file name is used by
        // loadFromPrefs and by the plain-key reads in migrateLegacy.
        SharedPreferences sp = this.owner.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
        int guard = flowB;
        // At flowB 6978 guard XOR 6978 is zero, and at flowA 5337 the next check fails too, so
        // neither block runs before the existence test.
        if (!((guard ^ 6978) == 0)) {
          while (true) {
            int snapshot = flowB;
            int probe = snapshot + 52;
            if (probe != 88) {
              if (probe != 262) {
                continue;
              }
              flowB = snapshot * 95 >> 94 ^ 0x7d1;
            }
            while (true) {
              flowB = (flowB ^ 0xa61) * 85 >> 29;
            }
          }
        }
        if (flowA <= 5336) {
          if (!((guard ^ 6978) == 0)) {
            int snapshot;
            do {
              snapshot = flowB;
            } while (snapshot + 429 != 45);
            flowB = snapshot >> 91 ^ 0x693;
          }
          while (flowA + 234 != 74) {
          }
          do {
            flowA >>= 3;
          } while ((flowB ^ 6978) == 0);
          while (true) {
            int snapshot = flowB;
            int probe = snapshot + 442;
            if (probe != 90) {
              if (probe != 234) {
                if (probe != 278) {
                  continue;
                }
              } else {
                flowB = (snapshot + snapshot) % 5;
              }
            } else {
              flowB = (snapshot ^ 0xe1f) >> 110 >> 29;
            }
            while (true) {
              flowB = flowB * 126 ^ 0x1ee1;
            }
          }
        }

        // An existing entry with dirty false counts as up to date, so nothing is written and false
        // is returned. On a first save the entry is absent, so the write happens even when dirty
        // is false. Because setRevision leaves dirty alone, a revision-only change follows the
        // skip path.
        if (sp.contains(StringDecoder.decode("")) && !this.dirty) {
          return false;
        }
        // The order here is the contract with loadFromPrefs: stamp1, stamp2, revision, account,
        // password, token, refresh, signature, deviceId. loadFromPrefs reads these nine fields
        // back as indices 0 to 8. Reordering one side alone makes load assign values to the wrong
        // fields or fail to parse the numbers.
        StringBuilder builder = new StringBuilder().append(this.stamp1)
            .append("").append(this.stamp2)
            .append("").append(this.revision)
            .append("");
        String accountText;
        // An unset account is written as the fallback literal. Appending a null String to a
        // StringBuilder would put the four characters null into the record instead.
        if (StringUtils.isEmpty(this.account)) {
          accountText = "";
          // At flowA 5337 this guarded block is skipped, so the fallback literal is all that
          // changes for an empty account.
          if (!((flowA ^ 5337) == 0)) {
            accountDone: {
              if (!((flowB ^ 6978) == 0)) {
                while (true) {
                  int snapshot = flowB;
                  int probe = snapshot + 91;
                  if (probe != 92) {
                    if (probe != 179) {
                      continue;
                    }
                    break accountDone;
                  }
                  flowB = (snapshot + snapshot >> 13) + snapshot;
                  break;
                }
              }
              accountSpin: while (true) {
                int snapshot = flowA;
                int probe = snapshot + 65;
                if (probe == 3) {
                  do {
                    flowA = (flowA ^ 0x5f7) >> 117;
                  } while ((flowB ^ 6978) == 0);
                  while (true) {
                    int inner = flowB;
                    if (inner + 351 != 50) {
                      continue;
                    }
                    flowB = (inner >> 110) + inner;
                  }
                }
                if (probe != 31) {
                  if (probe != 85) {
                    if (probe != 267) {
                      continue;
                    }
                    do {
                      flowA = (flowA >> 52) + snapshot;
                    } while (flowB > 6977);
                    while (true) {
                      int inner = flowB;
                      if (inner + 390 != 71) {
                        continue;
                      }
                      flowB = (inner % 16 ^ 0x95c) % 69;
                    }
                  }
                  while (true) {
                    flowA = (flowA % 54 ^ 0xa6c) % 16;
                  }
                }
                flowA = snapshot * 54 ^ 0x4ba;
                if (!((flowB ^ 6978) == 0)) {
                  while (true) {
                    int inner = flowB;
                    int innerProbe = inner + 91;
                    if (innerProbe != 92) {
                      if (innerProbe != 179) {
                        continue;
                      }
                      break accountSpin;
                    }
                    flowB = (inner + inner >> 13) + inner;
                    break;
                  }
                }
              }
            }
            while (true) {
              flowB = flowB * 33 % 70 * 96;
            }
          }
        } else {
          accountText = this.account;
        }
        StringBuilder withAccount = builder.append(accountText).append("");
        String passwordText;
        // Same substitution for password. The guard again compares flowA with 5337 and is skipped
        // at the static value.
        if (StringUtils.isEmpty(this.password)) {
          passwordText = "";
          if (!((flowA ^ 5337) == 0)) {
            if (flowB <= 6977) {
              while (true) {
                int snapshot = flowB;
                int probe = snapshot + 130;
                if (probe != 57) {
                  if (probe != 221) {
                    continue;
                  }
                } else {
                  flowB = snapshot >> 71 >> 62;
                }
                while (true) {
                  flowB = (flowB + snapshot + snapshot) % 54;
                }
              }
            }
            while (true) {
              int snapshot = flowA;
              int probe = snapshot + 91;
              if (probe != 40) {
                if (probe != 65) {
                  continue;
                }
                do {
                  flowA = flowA * 79 % 87 % 68;
                } while ((flowB ^ 6978) == 0);
                while (flowB + 468 != 44) {
                }
                while (true) {
                  flowB = (flowB >> 79 >> 21) % 54;
                }
              }
              while (true) {
                flowA = flowA * 52 + snapshot;
                if (!((flowB ^ 6978) == 0)) {
                  while (true) {
                    int inner = flowB;
                    int innerProbe = inner + 455;
                    if (innerProbe != 21) {
                      if (innerProbe == 85) {
                        flowB = (inner + inner) % 54 * 34;
                        break;
                      }
                      if (innerProbe != 124) {
                        continue;
                      }
                      flowB = (inner ^ 0xeb8) >> 57 >> 16;
                    }
                    while (true) {
                      flowB = flowB * 50 >> 29;
                    }
                  }
                }
              }
            }
          }
        } else {
          passwordText = this.password;
        }
        StringBuilder withPassword = withAccount.append(passwordText).append("");
        String tokenText;
        // Same substitution for token. The flowA guard is skipped at 5337, so only tokenText is
        // set.
        if (StringUtils.isEmpty(this.token)) {
          tokenText = "";
          if (!((flowA ^ 5337) == 0)) {
            int snapshot;
            do {
              snapshot = flowA;
            } while (snapshot + 117 != 75);
            flowA = (snapshot >> 83) * 122 >> 116;
            if (!((flowB ^ 6978) == 0)) {
              while (true) {
                int inner = flowB;
                int innerProbe = inner + 156;
                tokenStep: {
                  if (innerProbe != 18) {
                    if (innerProbe != 82) {
                      if (innerProbe != 225) {
                        if (innerProbe != 353) {
                          continue;
                        }
                        flowB = inner % 123 % 5 >> 17;
                        break tokenStep;
                      }
                    } else {
                      flowB = flowB % 12 % 68;
                    }
                    while (true) {
                      flowB = (flowB + inner) * 3 % 66;
                      flowB = flowB % 12 % 68;
                    }
                  }
                }
                flowB = (flowB + inner) * 14 ^ 0x8cc;
              }
            }
          }
        } else {
          tokenText = this.token;
        }
        StringBuilder withToken = withPassword.append(tokenText).append("");
        String refreshText;
        // Same substitution for refresh. Here the guard tests flowB <= 6977, which is false at
        // 6978.
        if (StringUtils.isEmpty(this.refresh)) {
          refreshText = "";
          if (flowB <= 6977) {
            while (true) {
              int snapshot = flowB;
              int probe = snapshot + 195;
              if (probe != 65) {
                if (probe != 224) {
                  continue;
                }
                flowB = snapshot * 119 ^ 0x1133;
              }
              flowB ^= 0x34e;
            }
          }
        } else {
          refreshText = this.refresh;
        }
        StringBuilder withRefresh = withToken.append(refreshText).append("");
        String signatureText;
        // Same substitution for signature, guarded by the flowA test that is skipped at 5337.
        if (StringUtils.isEmpty(this.signature)) {
          signatureText = "";
          if (!((flowA ^ 5337) == 0)) {
            int snapshot;
            while (true) {
              snapshot = flowA;
              int probe = snapshot + 169;
              if (probe == 57) {
                break;
              }
              if (probe != 119) {
                if (probe != 168) {
                  continue;
                }
                do {
                  flowA ^= 0x1536;
                } while ((flowB ^ 6978) == 0);
                while (true) {
                  int inner = flowB;
                  int innerProbe = inner + 338;
                  if (innerProbe != 81) {
                    if (innerProbe != 137) {
                      if (innerProbe != 266) {
                        if (innerProbe != 462) {
                          continue;
                        }
                        flowB = inner * 38 % 43;
                        continue;
                      }
                    } else {
                      flowB = flowB % 8 % 56 * 90;
                    }
                    while (true) {
                      flowB = (flowB % 78 ^ 0x989) >> 88;
                      flowB = flowB % 8 % 56 * 90;
                    }
                  }
                  while (true) {
                    flowB = (flowB ^ 0xa59) * 91;
                  }
                }
              }
              flowA = (snapshot + snapshot) % 116;
            }
            do {
              flowA = flowA + snapshot ^ 0x4b5;
            } while (flowB > 6977);
            while (true) {
              int inner = flowB;
              int innerProbe = inner + 312;
              if (innerProbe != 32) {
                if (innerProbe != 80) {
                  continue;
                }
                while (true) {
                  flowB = flowB % 86 * 21;
                }
              }
              while (true) {
                flowB = ((flowB >> 35) + inner) * 116;
              }
            }
          }
        } else {
          signatureText = this.signature;
        }
        // deviceId, the last field, gets the same null handling inline. The finished text, the
        // secret and a decoded third argument go to CryptoHelper.encrypt.
        String encrypted = CryptoHelper.encrypt(withRefresh.append(signatureText).append("")
            .append(StringUtils.isEmpty(this.deviceId) ? "" : this.deviceId).toString(), this.secret,
            StringDecoder.decode(""));
        // An empty result counts as failure. Nothing is written and dirty keeps its value, so a
        // later persist tries again.
        if (StringUtils.isEmpty(encrypted)) {
          return false;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // persist neither waits for nor reports disk errors.
        sp.edit().putString(
            StringDecoder.decode(""), encrypted).apply();
        // Cleared only here, after the write was queued, so a failed encryption above leaves
        // pending changes marked.
        this.dirty = false;
        return true;
      }
    }
    return false;
  }

  /**
   * Maps a name to one of the two stamps. It compares the name's hashCode with two constants first
   * and confirms with equals on the decoded key, so a different string with a colliding hash still
   * ends at index -1. An empty or unknown name returns 0, the same as an unset stamp, so callers
   * cannot tell the two apart.
   */
  long getStamp(String name) {
    if (StringUtils.isEmpty(name)) {
      return 0L;
    }
    int hashCode = name.hashCode();
    int index;
    if (hashCode != -130003045) {
      if (hashCode == 325543574 && name.equals(StringDecoder.decode(""))) {
        index = 1;
      } else {
        index = -1;
      }
    } else {
      // At flowB 6978 this block is skipped. The next check, on flowA, is skipped at 5337 too, so
      // a confirmed match sets index 0.
      if (flowB <= 6977) {
        while (true) {
          int snapshot = flowB;
          int probe = snapshot + 65;
          if (probe != 62) {
            if (probe != 114) {
              if (probe != 243) {
                if (probe != 430) {
                  continue;
                }
                flowB = (snapshot + snapshot ^ 0x645) + snapshot;
                break;
              }
              while (true) {
                flowB *= 4320;
              }
            }
            while (true) {
              flowB = flowB * 49 >> 92;
            }
          }
          flowB = (snapshot * 7 >> 63) * 19;
          break;
        }
      }
      if (name.equals(StringDecoder.decode(""))) {
        if (!((flowA ^ 5337) == 0)) {
          if (flowB <= 6977) {
            while (true) {
              int snapshot = flowB;
              int probe = snapshot + 91;
              if (probe != 27) {
                if (probe != 121) {
                  continue;
                }
                while (true) {
                  flowB = (flowB % 46 + snapshot) % 46;
                }
              }
              while (true) {
                flowB = (flowB % 126 + snapshot) % 41;
              }
            }
          }
          while (flowA + 26 != 39) {
          }
          do {
            flowA = flowA >> 24 ^ 0x45a;
          } while (flowB > 6977);
          while (true) {
            int snapshot = flowB;
            if (snapshot + 104 != 33) {
              continue;
            }
            flowB = snapshot * 100 % 90;
          }
        }
        index = 0;
      } else {
        index = -1;
      }
    }
    // Index 0 returns stamp1, index 1 returns stamp2, and -1 returns 0.
    if (index != 0) {
      if (index != 1) {
        return 0L;
      }
      return this.stamp2;
    }
    return this.stamp1;
  }

  /**
   * Resolves a name to one of six string fields and returns its value, which may be null. It uses
   * the same hashCode-then-equals pattern as getStamp, and an empty or unknown name returns null.
   */
  String getValue(String name) {
    if (StringUtils.isEmpty(name)) {
      return null;
    }
    int index;
    // The labels route control. break resolved keeps the index a case set, and break unmatched
    // ends at index -1. A plain break leaves the switch into the counter loop right after it, and
    // break scrambled jumps to the loop after that.
    resolved: {
      unmatched: {
        scrambled: {
          switch (name.hashCode()) {
            // For hash -1962630338 with a confirmed match: flowA 5337 skips the guard, so index 5
            // selects the account.
            case -1962630338:
              if (name.equals(StringDecoder.decode(""))) {
                if (flowA <= 5336) {
                  while (true) {
                    int snapshot = flowA;
                    int probe = snapshot + 234;
                    if (probe != 32) {
                      if (probe != 180) {
                        if (probe != 301) {
                          continue;
                        }
                        do {
                          flowA = flowA >> 45 >> 86;
                        } while (flowB > 6977);
                        while (true) {
                          int inner = flowB;
                          int innerProbe = inner + 325;
                          if (innerProbe != 27) {
                            if (innerProbe != 224) {
                              continue;
                            }
                          } else {
                            flowB = inner % 116 >> 45;
                          }
                          while (true) {
                            flowB = (flowB * 124 >> 42) + inner;
                          }
                        }
                      }
                      flowA = flowA + snapshot + snapshot;
                    }
                    while (true) {
                      flowA = (flowA >> 8) % 81;
                      if (!((flowB ^ 6978) == 0)) {
                        while (flowB + 312 != 18) {
                        }
                        while (true) {
                          flowB = (flowB >> 113) % 99;
                        }
                      }
                      flowA = flowA + snapshot + snapshot;
                    }
                  }
                }
                index = 5;
                break resolved;
              }
              break unmatched;
            // For hash -89133479, index is set to 0, deviceId, before the counter tests. current
            // 5337 is above 5336, so break resolved keeps it.
            case -89133479:
              if (name.equals(StringDecoder.decode(""))) {
                int current = flowA;
                index = 0;
                if (current <= 5336) {
                  if (flowB <= 6977) {
                    break;
                  }
                  break scrambled;
                }
                break resolved;
              }
              break unmatched;
            // matches is computed before the guard. At flowA 5337 the guard block is skipped, and
            // a match gives index 4, the password.
            case 342316631: {
              boolean matches = name.equals(StringDecoder.decode(""));
              if (flowA <= 5336) {
                if (flowB <= 6977) {
                  while (true) {
                    int snapshot = flowB;
                    int probe = snapshot + 481;
                    if (probe != 9) {
                      if (probe != 101) {
                        continue;
                      }
                      flowB = snapshot % 110 >> 18 >> 87;
                    }
                    flowB = (flowB + snapshot + snapshot) * 7;
                  }
                }
                while (flowA + 221 != 79) {
                }
                while (true) {
                  int current = flowA;
                  int observed = flowB;
                  if (observed <= 6977) {
                    while (true) {
                      int inner = flowB;
                      int innerProbe = inner + 507;
                      if (innerProbe != 6) {
                        if (innerProbe == 146) {
                          flowB = inner + inner + inner + inner;
                          continue;
                        }
                        if (innerProbe != 169) {
                          continue;
                        }
                      } else {
                        flowB = flowB * 66 + inner ^ 0x47f;
                      }
                      while (true) {
                        flowB = flowB % 111 ^ 0x935;
                        flowB = flowB * 66 + inner ^ 0x47f;
                      }
                    }
                  }
                  int mixed = (current ^ 0x5a6) % 42;
                  if (observed <= 6977) {
                    while (true) {
                      int inner = flowB;
                      if (inner + 559 != 78) {
                        continue;
                      }
                      flowB = (inner ^ 0x9e5) % 70;
                    }
                  }
                  flowA = mixed >> 105;
                }
              }
              if (matches) {
                index = 4;
                break resolved;
              }
              break unmatched;
            }
            // Index 1, the token. flowA above 5336 reaches the second assignment and break
            // resolved.
            case 342316634:
              if (name.equals(StringDecoder.decode(""))) {
                if (flowA <= 5336) {
                  int guard = flowB ^ 6978;
                  index = 1;
                  if (guard != 0) {
                    break;
                  }
                  break scrambled;
                }
                index = 1;
                break resolved;
              }
              break unmatched;
            // current keeps one read of flowA for the guard here and for the test inside the match
            // branch. At 5337 a match resolves to index 2, the refresh value.
            case 342316638: {
              boolean matches = name.equals(StringDecoder.decode(""));
              int current = flowA;
              if (!((current ^ 5337) == 0)) {
                if (flowB <= 6977) {
                  while (true) {
                    int snapshot = flowB;
                    int probe = snapshot + 143;
                    if (probe != 94) {
                      int next;
                      if (probe != 282) {
                        if (probe != 292) {
                          continue;
                        }
                        next = (snapshot >> 73) % 43;
                      } else {
                        next = snapshot * 12 ^ 0xcda;
                      }
                      flowB = next;
                    }
                    while (true) {
                      flowB = (flowB + snapshot) * 39;
                    }
                  }
                }
                while (true) {
                  int snapshot = flowA;
                  int probe = snapshot + 208;
                  int next;
                  if (probe != 74) {
                    if (probe == 233) {
                      next = (snapshot ^ 0xb65) % 52 ^ 0x1092;
                    } else {
                      if (probe == 405) {
                        break;
                      }
                      if (probe != 512) {
                        continue;
                      }
                      int doubled = snapshot + snapshot;
                      if (!((flowB ^ 6978) == 0)) {
                        while (true) {
                          int inner = flowB;
                          int innerProbe = inner + 468;
                          if (innerProbe != 4) {
                            if (innerProbe != 29) {
                              if (innerProbe != 213) {
                                if (innerProbe != 388) {
                                  continue;
                                }
                                break;
                              }
                              flowB = (inner >> 55) * 23;
                            } else {
                              flowB = (inner >> 45) + inner + inner;
                            }
                          }
                          flowB = (flowB >> 90) % 6;
                          break;
                        }
                        flowB = flowB * 124 ^ 0x107a;
                      }
                      flowA = (doubled + snapshot) * 116;
                      if (flowB <= 6977) {
                        while (true) {
                          int inner = flowB;
                          int innerProbe = inner + 403;
                          if (innerProbe != 42) {
                            if (innerProbe != 201) {
                              continue;
                            }
                            flowB = (inner >> 112) * 75;
                          }
                          flowB = (flowB >> 31) % 70 % 104;
                        }
                      }
                      next = flowA * 76 >> 42;
                    }
                  } else {
                    next = flowA * 76 >> 42;
                  }
                  flowA = next;
                  break;
                }
                while (true) {
                  flowA = flowA * 47 >> 28;
                  if (!((flowB ^ 6978) == 0)) {
                    while (true) {
                      int inner = flowB;
                      int innerProbe = inner + 429;
                      if (innerProbe != 54) {
                        if (innerProbe != 70) {
                          continue;
                        }
                        flowB = inner * 2970;
                        break;
                      }
                      while (true) {
                        flowB = flowB * 34 >> 4;
                      }
                    }
                  }
                }
              }
              if (matches) {
                if (!((current ^ 5337) == 0)) {
                  int observed = flowB;
                  index = 2;
                  if (observed <= 6977) {
                    break;
                  }
                  break scrambled;
                }
                index = 2;
                break resolved;
              }
              break unmatched;
            }
            // Index 3, the signature. Both flowB tests are skipped at 6978, so a match goes
            // straight to break resolved.
            case 342316649: {
              boolean matches = name.equals(StringDecoder.decode(""));
              if (!((flowB ^ 6978) == 0)) {
                while (true) {
                  int snapshot = flowB;
                  int probe = snapshot + 546;
                  if (probe != 18) {
                    int next;
                    if (probe == 57) {
                      next = (snapshot % 81 >> 22) % 75;
                      flowB = next;
                      break;
                    }
                    if (probe == 156) {
                      next = (snapshot ^ 0xe5d) >> 104;
                      flowB = next;
                      break;
                    }
                    if (probe != 227) {
                      continue;
                    }
                    flowB = ((snapshot ^ 0x988) >> 21) % 104;
                  }
                  flowB = (flowB >> 8) * 66 + snapshot;
                  break;
                }
              }
              if (matches) {
                if (!((flowB ^ 6978) == 0)) {
                  while (true) {
                    int probe = flowB + 26;
                    if (probe != 48) {
                      if (probe != 183) {
                        continue;
                      }
                    } else {
                      flowB = flowB % 57 >> 82 ^ 0xd09;
                    }
                    while (true) {
                      flowB = flowB * 2300 ^ 0xa75;
                      flowB = flowB % 57 >> 82 ^ 0xd09;
                    }
                  }
                }
                index = 3;
                break resolved;
              }
              break unmatched;
            }
            // Any other hash skips to index -1, which the chain below turns into a null return.
            default:
              break unmatched;
          }
          while (true) {
            int snapshot = flowB;
            int probe = snapshot + 117;
            if (probe != 13) {
              int next;
              if (probe == 130) {
                next = (snapshot >> 114) % 43 >> 41;
                flowB = next;
                break;
              }
              if (probe == 274) {
                next = snapshot >> 54 ^ 0xc64;
                flowB = next;
                break;
              }
              if (probe != 386) {
                continue;
              }
            } else {
              flowB = (snapshot ^ 0x1381) % 25 % 76;
            }
            while (true) {
              flowB = flowB % 21 + snapshot;
            }
          }
        }
        while (true) {
          int snapshot = flowA;
          int probe = snapshot + 26;
          if (probe != 42) {
            if (probe != 49) {
              if (probe != 198) {
                continue;
              }
              while (true) {
                flowA = (flowA + snapshot >> 27) * 80;
              }
            }
            int shifted = snapshot >> 116;
            if (!((flowB ^ 6978) == 0)) {
              while (true) {
                int inner = flowB;
                int innerProbe = inner + 377;
                if (innerProbe != 96) {
                  if (innerProbe != 135) {
                    continue;
                  }
                  while (true) {
                    flowB = (flowB >> 58) + inner >> 107;
                  }
                }
                while (true) {
                  flowB = flowB % 67 ^ 0x41c;
                }
              }
            }
            flowA = shifted * 70;
            break resolved;
          }
          flowA = (snapshot >> 49) % 31;
        }
      }
      index = -1;
    }
    // Index order: 0 deviceId, 1 token, 2 refresh, 3 signature, 4 password, 5 account. setValue
    // uses the same numbering, so a change to one table needs the same change in the other.
    if (index != 0) {
      if (index != 1) {
        if (index != 2) {
          if (index != 3) {
            if (index != 4) {
              if (index != 5) {
                return null;
              }
              return this.account;
            }
            return this.password;
          }
          return this.signature;
        }
        return this.refresh;
      }
      return this.token;
    }
    return this.deviceId;
  }

  /**
   * Returns exactly what persist returns. Both are synchronized on this instance, and Java
   * monitors are reentrant, so the nested call does not block on the lock already held.
   */
  synchronized boolean persistNow() {
    return persist();
  }

  /**
   * Only the one decoded name yields the stored revision. null, empty and any other names give 0,
   * so an unset revision and an unknown name look the same.
   */
  int getRevision(String name) {
    if (!StringUtils.isEmpty(name) && name.equals(StringDecoder.decode(""))) {
      return this.revision;
    }
    return 0;
  }

  /**
   * Loads state in order of preference: first the encrypted entry through loadFromPrefs, then the
   * legacy plain keys through migrateLegacy followed by persist. When PrefsCompat forbids loading
   * it only logs a warning. With no owner or no file name it only logs at debug level.
   */
  synchronized void refresh() {
    if (!PrefsCompat.isLoadAllowed()) {
      Logger2.warn(TAG, StringDecoder.decode(""));
      return;
    }
    if (this.owner != null) {
      boolean nameMissing = StringUtils.isEmpty(this.name);
      // nameMissing is read before this guard. At flowB 6978 the guard is skipped and the decision
      // below uses that value.
      if (flowB <= 6977) {
        while (true) {
          int snapshot = flowB;
          int probe = snapshot + 39;
          if (probe != 77) {
            if (probe != 180) {
              if (probe != 318) {
                continue;
              }
              flowB = snapshot >> 11;
              continue;
            }
            while (true) {
              flowB = flowB * 116 % 2 ^ 0x1199;
            }
          }
          while (true) {
            flowB = (flowB + snapshot) % 122 ^ 0x901;
          }
        }
      }
      if (!nameMissing) {
        // A successful load returns at once, so the legacy keys are only read when the encrypted
        // entry is missing or unusable.
        if (loadFromPrefs()) {
          return;
        }
        // persist runs only when migration recovered something. It writes when the encrypted entry
        // is absent or dirty is set. If the entry exists but failed to load and only plain keys
        // were migrated, dirty stays false and persist writes nothing.
        if (migrateLegacy()) {
          Logger2.debug(TAG, StringDecoder.decode(""));
          persist();
        }
        return;
      }
    }
    Logger2.debug(TAG, StringDecoder.decode(""));
  }

  /**
   * Stores the revision for the one decoded name and returns true. A null name or any other name
   * returns false. It leaves dirty alone, so on its own it does not make persist rewrite an
   * existing entry.
   */
  synchronized boolean setRevision(String name, int revision) {
    if (name != null) {
      // At flowB 6978 the XOR is zero and the block is skipped, so only the name test decides the
      // result.
      if (!((flowB ^ 6978) == 0)) {
        int snapshot;
        while (true) {
          snapshot = flowB;
          int probe = snapshot + 26;
          if (probe != 7) {
            if (probe != 202) {
              if (probe == 381) {
                break;
              }
              if (probe != 483) {
                continue;
              }
              flowB = (snapshot ^ 0x12f6) % 17;
            }
            while (true) {
              flowB = (flowB + snapshot) * 101;
            }
          }
          flowB = (snapshot >> 48 ^ 0x97f) >> 97;
          break;
        }
        flowB = flowB + snapshot + snapshot;
      }
      if (name.equals(StringDecoder.decode(""))) {
        this.revision = revision;
        return true;
      }
    }
    return false;
  }

  /**
   * Uses the same name mapping as getStamp. Setting a stamp to the value it already holds returns
   * true without touching dirty. A different value is stored and marks the store dirty. Empty or
   * unknown names return false.
   */
  synchronized boolean setStamp(String name, long stamp) {
    boolean empty = StringUtils.isEmpty(name);
    boolean result = false;
    if (empty) {
      return false;
    }
    if (!((flowB ^ 6978) == 0)) {
      while (true) {
        int snapshot = flowB;
        int probe = snapshot + 338;
        if (probe != 82) {
          if (probe != 270) {
            if (probe != 280) {
              continue;
            }
            flowB = snapshot * 13 ^ 0x162a;
            break;
          }
          flowB = snapshot % 85 >> 51 ^ 0x156c;
          break;
        }
        while (true) {
          flowB = (flowB >> 46) % 72 ^ 0xf32;
        }
      }
    }
    // Hash first, equals second. Example: a name with hash 325543574 that fails equals gets index
    // -1 and the method returns false.
    int hashCode = name.hashCode();
    int index;
    if (hashCode != -130003045) {
      if (hashCode == 325543574 && name.equals(StringDecoder.decode(""))) {
        index = 1;
      } else {
        index = -1;
      }
    } else if (name.equals(StringDecoder.decode(""))) {
      if (flowB <= 6977) {
        while (true) {
          int snapshot = flowB;
          int probe = snapshot + 39;
          if (probe != 72) {
            if (probe != 185) {
              continue;
            }
            while (true) {
              flowB = (flowB >> 63) * 39 ^ 0xd41;
            }
          }
          flowB = snapshot * 125 ^ 0x1130;
        }
      }
      index = 0;
    } else {
      index = -1;
    }
    if (index != 0) {
      if (index != 1) {
        return result;
      }
      // An unchanged stamp2 reports success but leaves dirty as it was, so persist can still skip
      // the write.
      if (this.stamp2 == stamp) {
        return true;
      }
      // Skipped at flowA 5337, so a new stamp2 is stored right away.
      if (!((flowA ^ 5337) == 0)) {
        int snapshot;
        settled: {
          if (flowB > 6977) {
            while (true) {
              snapshot = flowA;
              int probe = snapshot + 130;
              if (probe == 71) {
                break settled;
              }
              if (probe != 217) {
                continue;
              }
              flowA = ((snapshot >> 7) + snapshot) % 88;
              if (flowB <= 6977) {
                break;
              }
            }
          }
          stampSpin: while (true) {
            int inner = flowB;
            int innerProbe = inner + 143;
            if (innerProbe != 5) {
              if (innerProbe != 167) {
                if (innerProbe != 197) {
                  if (innerProbe != 239) {
                    continue;
                  }
                  flowB = (inner + inner) * 116 % 4;
                  while (true) {
                    snapshot = flowA;
                    int probe = snapshot + 130;
                    if (probe == 71) {
                      break;
                    }
                    if (probe != 217) {
                      continue;
                    }
                    flowA = ((snapshot >> 7) + snapshot) % 88;
                    if (flowB <= 6977) {
                      continue stampSpin;
                    }
                  }
                  break;
                }
              } else {
                flowB = (inner >> 8) % 37 + inner;
              }
              flowB = (flowB * 111 >> 1) + inner;
            }
            while (true) {
              flowB = flowB % 75 >> 100 ^ 0x104e;
            }
          }
        }
        flowA = snapshot + snapshot >> 89;
      }
      this.stamp2 = stamp;
      this.dirty = true;
      // At flowA 5337 the method returns true here, after the assignment and the dirty flag.
      if ((flowA ^ 5337) == 0) {
        return true;
      }
      if (flowB <= 6977) {
        int snapshot;
        do {
          snapshot = flowB;
        } while (snapshot + 182 != 88);
        while (true) {
          flowB = flowB % 42 % 22 + snapshot;
        }
      }
    } else {
      // current keeps a single read of flowA for the guard and for the final return check of the
      // stamp1 branch.
      int current = flowA;
      if (!((current ^ 5337) == 0)) {
        if (flowB > 6977) {
          while (true) {
            int snapshot = flowA;
            int probe = snapshot + 117;
            if (probe != 26) {
              if (probe != 92) {
                if (probe != 223) {
                  continue;
                }
                while (true) {
                  int scaled = flowA * 78;
                  if (!((flowB ^ 6978) == 0)) {
                    while (true) {
                      int inner = flowB;
                      int innerProbe = inner + 260;
                      if (innerProbe != 41) {
                        if (innerProbe != 172) {
                          if (innerProbe != 277) {
                            if (innerProbe != 374) {
                              continue;
                            }
                            flowB = inner * 8 % 46;
                            break;
                          }
                          flowB = inner + inner + inner;
                        }
                        while (true) {
                          flowB = flowB + inner >> 70;
                        }
                      }
                      while (true) {
                        flowB = (flowB + inner) * 66;
                      }
                    }
                  }
                  flowA = (scaled >> 5) + snapshot;
                }
              }
              while (true) {
                int shifted = flowA >> 113;
                int level = flowB;
                if (level <= 6977) {
                  while (true) {
                    int inner = flowB;
                    int innerProbe = inner + 247;
                    if (innerProbe != 23) {
                      if (innerProbe != 54) {
                        if (innerProbe != 194) {
                          if (innerProbe != 380) {
                            continue;
                          }
                        } else {
                          flowB = (inner + inner) % 10;
                        }
                        flowB = flowB * 106 + inner;
                      }
                      while (true) {
                        flowB = (flowB * 41 >> 56) % 2;
                      }
                    }
                    while (true) {
                      flowB = (flowB + inner) * 103;
                    }
                  }
                }
                flowA = (shifted >> 95) % 13;
                if (level <= 6977) {
                  while (true) {
                    int inner = flowB;
                    int innerProbe = inner + 221;
                    if (innerProbe != 75) {
                      if (innerProbe != 230) {
                        continue;
                      }
                      while (true) {
                        flowB = flowB * 15 >> 119;
                      }
                    }
                    flowB = inner + inner ^ 0x6ed;
                    break;
                  }
                }
              }
            }
            int observed = flowB;
            if (!((observed ^ 6978) == 0)) {
              int inner;
              do {
                inner = flowB;
              } while (inner + 351 != 38);
              while (true) {
                flowB = (flowB + inner) % 101;
              }
            }
            flowA = (snapshot ^ 0x611) >> 27;
            if (!((observed ^ 6978) == 0)) {
              break;
            }
          }
        }
        while (true) {
          int snapshot = flowB;
          int probe = snapshot + 104;
          if (probe != 37) {
            if (probe != 147) {
              continue;
            }
            flowB = (snapshot + snapshot) * 6 + snapshot;
          }
          while (true) {
            flowB = flowB * 95 ^ 0xcd6;
          }
        }
      }
      // Same rule for stamp1: an equal value returns true and leaves dirty unchanged.
      if (this.stamp1 == stamp) {
        return true;
      }
      this.stamp1 = stamp;
      if (!((flowB ^ 6978) == 0)) {
        while (true) {
          int snapshot = flowB;
          int probe = snapshot + 156;
          if (probe != 79) {
            if (probe != 141) {
              if (probe != 291) {
                continue;
              }
            } else {
              flowB = snapshot % 124 % 81 >> 52;
              flowB = (flowB ^ 0x3ff) + snapshot;
            }
          } else {
            flowB = (flowB ^ 0x3ff) + snapshot;
          }
          flowB = (flowB >> 100) % 68;
        }
      }
      this.dirty = true;
      // current still holds 5337 from the read above, so the stamp1 path returns true here.
      if ((current ^ 5337) == 0) {
        return true;
      }
    }
    // Reached only when a counter test let control past the returns above, since index -1 already
    // returned false.
    int snapshot;
    do {
      snapshot = flowA;
    } while (snapshot + 104 != 59);
    flowA = (snapshot ^ 0xb25) >> 32;
    if (!((flowB ^ 6978) == 0)) {
      while (true) {
        int inner = flowB;
        if (inner + 117 != 96) {
          continue;
        }
        flowB = inner + inner + inner;
      }
    }
    return true;
  }

  /**
   * Writes one of the six string fields chosen by name, using getValue's index numbering. A null
   * value, an empty name or an unknown name returns false. For a known name it returns true at the
   * static counter values, whether or not the field changed.
   */
  synchronized boolean setValue(String name, String value) {
    if (!StringUtils.isEmpty(name) && value != null) {
      int index;
      resolved: {
        unmatched: {
          switch (name.hashCode()) {
            // Index 5, the account. This case has no counter test.
            case -1962630338:
              if (name.equals(StringDecoder.decode(""))) {
                index = 5;
                break resolved;
              }
              break unmatched;
            // Index 0, deviceId. At flowB 6978 the test fails, so index 0 is kept through break
            // resolved. The plain break would instead leave the switch into the loop after it.
            case -89133479:
              if (name.equals(StringDecoder.decode(""))) {
                if (flowB <= 6977) {
                  break;
                }
                index = 0;
                break resolved;
              }
              break unmatched;
            // Index 4, the password. matches is computed before the skipped flowB guard, and the
            // same flowB test as the deviceId case follows a match.
            case 342316631: {
              boolean matches = name.equals(StringDecoder.decode(""));
              if (!((flowB ^ 6978) == 0)) {
                while (true) {
                  int snapshot = flowB;
                  int probe = snapshot + 91;
                  if (probe != 35) {
                    if (probe != 144) {
                      continue;
                    }
                    flowB = snapshot ^ 0x660;
                    break;
                  }
                  while (true) {
                    flowB = (flowB + snapshot) * 22 + snapshot;
                  }
                }
              }
              if (matches) {
                if (flowB <= 6977) {
                  break;
                }
                index = 4;
                break resolved;
              }
              break unmatched;
            }
            // Index 1, the token, with no counter test.
            case 342316634:
              if (name.equals(StringDecoder.decode(""))) {
                index = 1;
                break resolved;
              }
              break unmatched;
            // Index 2, the refresh value. The flowA guard is skipped at 5337.
            case 342316638:
              if (name.equals(StringDecoder.decode(""))) {
                if (!((flowA ^ 5337) == 0)) {
                  int snapshot;
                  while (true) {
                    snapshot = flowA;
                    int probe = snapshot + 39;
                    if (probe == 51) {
                      break;
                    }
                    if (probe != 89) {
                      continue;
                    }
                    do {
                      flowA = (flowA % 18 + snapshot) * 73;
                    } while (flowB > 6977);
                    while (true) {
                      int inner = flowB;
                      int innerProbe = inner + 520;
                      if (innerProbe == 22) {
                        break;
                      }
                      if (innerProbe != 186) {
                        if (innerProbe != 202) {
                          continue;
                        }
                      } else {
                        flowB = (inner + inner + inner) % 110;
                      }
                      flowB = (flowB ^ 0x1057) * 71 >> 89;
                    }
                    while (true) {
                      flowB = flowB % 113 % 72;
                    }
                  }
                  flowA = (snapshot >> 107) + snapshot;
                  if (!((flowB ^ 6978) == 0)) {
                    break;
                  }
                }
                index = 2;
                break resolved;
              }
              break unmatched;
            // Index 3, the signature. observed keeps one read of flowB for the guard and for the
            // test after matching.
            case 342316649: {
              boolean matches = name.equals(StringDecoder.decode(""));
              int observed = flowB;
              if (!((observed ^ 6978) == 0)) {
                while (true) {
                  int snapshot = flowB;
                  int probe = snapshot + 78;
                  if (probe != 78) {
                    if (probe != 145) {
                      if (probe != 164) {
                        continue;
                      }
                      while (true) {
                        flowB = (flowB >> 53) + snapshot >> 59;
                      }
                    }
                    while (true) {
                      flowB = flowB * 95 ^ 0xb3f;
                    }
                  }
                  while (true) {
                    flowB = flowB % 94 + snapshot;
                  }
                }
              }
              if (matches) {
                if (observed <= 6977) {
                  break;
                }
                index = 3;
                break resolved;
              }
              break unmatched;
            }
            // Unknown hashes fall to index -1. The chain below then returns false because no
            // branch handles that index.
            default:
              break unmatched;
          }
          while (flowB + 52 != 24) {
          }
          while (true) {
            flowB = (flowB ^ 0xcef) >> 68 ^ 0x4e9;
          }
        }
        index = -1;
      }
      // A stored value is only replaced while it is blank.
      applied: {
        if (index != 0) {
          if (index == 1) {
            // Example: with token "abc", setValue with "xyz" returns true and keeps "abc". A null
            // token is replaced. A token that StringUtils.isBlank accepts is replaced too, and
            // either replacement marks the store dirty.
            String currentToken = this.token;
            if (currentToken != null) {
              if (!StringUtils.isBlank(currentToken)) {
                return true;
              }
              String existing = this.token;
              if (!((flowB ^ 6978) == 0)) {
                while (true) {
                  int snapshot = flowB;
                  int probe = snapshot + 572;
                  if (probe != 46) {
                    if (probe != 54) {
                      if (probe != 198) {
                        if (probe != 234) {
                          continue;
                        }
                        while (true) {
                          flowB = flowB + snapshot >> 116;
                        }
                      }
                      while (true) {
                        flowB = (flowB + snapshot) * 53 >> 101;
                      }
                    }
                    while (true) {
                      flowB = (flowB % 1 + snapshot) * 92;
                    }
                  }
                  flowB = (snapshot ^ 0x1972) * 2;
                }
              }
              // A blank current token equal to the new value counts as unchanged: the method
              // returns true and dirty stays as it was.
              if (existing.equals(value)) {
                return true;
              }
            }
            this.token = value;
            this.dirty = true;
            return true;
          }
          if (index == 2) {
            String currentRefresh = this.refresh;
            if (currentRefresh != null) {
              if (!StringUtils.isBlank(currentRefresh)) {
                return true;
              }
              String existing = this.refresh;
              if (!((flowB ^ 6978) == 0)) {
                int snapshot;
                do {
                  snapshot = flowB;
                } while (snapshot + 546 != 42);
                flowB = snapshot * 342 % 82;
              }
              if (existing.equals(value)) {
                return true;
              }
            }
            // At flowB 6978 break applied is not taken, so the method returns true right after
            // storing the value.
            this.refresh = value;
            this.dirty = true;
            if (flowB <= 6977) {
              break applied;
            }
            return true;
          }
          if (index != 3) {
            if (index == 4) {
              String currentPassword = this.password;
              if (currentPassword != null) {
                if (!StringUtils.isBlank(currentPassword)) {
                  return true;
                }
                String existing = this.password;
                if (!((flowB ^ 6978) == 0)) {
                  while (true) {
                    int snapshot = flowB;
                    int probe = snapshot + 312;
                    if (probe != 19) {
                      if (probe != 186) {
                        if (probe != 347) {
                          if (probe != 541) {
                            continue;
                          }
                          break;
                        }
                        flowB = (snapshot ^ 0x7ba) % 7;
                        flowB = (flowB >> 43) % 33 ^ 0xb08;
                      }
                    } else {
                      flowB = (flowB >> 43) % 33 ^ 0xb08;
                    }
                    flowB = flowB % 93 * 94;
                    break;
                  }
                  while (true) {
                    flowB = flowB % 1 % 117 >> 45;
                    flowB = flowB % 93 * 94;
                  }
                }
                if (existing.equals(value)) {
                  return true;
                }
              }
              // Same rule and return as the refresh branch. The stored password changes only from
              // null or blank.
              this.password = value;
              this.dirty = true;
              if (flowB <= 6977) {
                break applied;
              }
              return true;
            }
            if (index != 5) {
              return false;
            }
            // The account check packs the same rule into one condition. A non-blank current value,
            // or one equal to the new value, returns true without any change.
            String currentAccount = this.account;
            if (currentAccount != null
                && (!StringUtils.isBlank(currentAccount) || this.account.equals(value))) {
              return true;
            }
            this.account = value;
            this.dirty = true;
            return true;
          }
          // Reached for index 3, because the test index != 3 failed above. The signature follows
          // the same keep-unless-blank rule.
          String currentSignature = this.signature;
          if (currentSignature != null) {
            if (flowB <= 6977) {
              while (true) {
                int snapshot = flowB;
                int probe = snapshot + 585;
                if (probe != 70) {
                  if (probe == 193) {
                    while (true) {
                      flowB = flowB % 37 >> 90;
                    }
                  }
                  if (probe != 369) {
                    continue;
                  }
                } else {
                  flowB = (snapshot ^ 0x4b5) * 102;
                }
                while (true) {
                  flowB = (flowB + snapshot) % 38;
                }
              }
            }
            if (!StringUtils.isBlank(currentSignature) || this.signature.equals(value)) {
              return true;
            }
          }
          // At flowA 5337 the method returns true right after the update.
          this.signature = value;
          this.dirty = true;
          if ((flowA ^ 5337) == 0) {
            return true;
          }
        } else {
          // The else branch handles index 0, deviceId, with the same rule. The blank-equality test
          // reads the field again after the skipped guard.
          String currentDeviceId = this.deviceId;
          if (currentDeviceId != null) {
            if (!StringUtils.isBlank(currentDeviceId)) {
              return true;
            }
            if (flowB <= 6977) {
              while (true) {
                int snapshot = flowB;
                int probe = snapshot + 221;
                if (probe != 28) {
                  if (probe != 100) {
                    if (probe != 291) {
                      if (probe != 321) {
                        continue;
                      }
                    } else {
                      flowB = (snapshot + snapshot + snapshot) % 64;
                    }
                  } else {
                    flowB = (flowB + snapshot) * 9 + snapshot;
                  }
                  while (true) {
                    flowB = (flowB >> 122 ^ 0xfc6) >> 121;
                    flowB = (flowB + snapshot) * 9 + snapshot;
                  }
                }
                while (true) {
                  flowB = flowB % 71 >> 78;
                }
              }
            }
            if (this.deviceId.equals(value)) {
              return true;
            }
          }
          this.deviceId = value;
          this.dirty = true;
          if ((flowA ^ 5337) == 0) {
            return true;
          }
          if (!((flowB ^ 6978) == 0)) {
            while (true) {
              int snapshot = flowB;
              int probe = snapshot + 442;
              if (probe != 98) {
                if (probe != 250) {
                  if (probe == 345) {
                    flowB = snapshot % 22 % 120;
                    continue;
                  }
                  if (probe != 386) {
                    continue;
                  }
                } else {
                  flowB = snapshot % 71 * 58;
                }
              } else {
                flowB = (snapshot ^ 0x109a) >> 4;
              }
              flowB = (flowB * 37 >> 32) % 96;
              break;
            }
          }
        }
        // Reached through break applied when flowB is at or below 6977, or after a signature or
        // deviceId update when flowA is not 5337.
        while (true) {
          int snapshot = flowA;
          int probe = snapshot + 234;
          if (probe == 80) {
            break;
          }
          if (probe != 116) {
            continue;
          }
          flowA = (snapshot >> 103) * 63;
          if (flowB <= 6977) {
            while (flowB + 468 != 8) {
            }
            while (true) {
              flowB = (flowB ^ 0x14fa) % 122;
            }
          }
          break;
        }
        flowA = flowA * 29 % 10 % 117;
        if (flowB > 6977) {
          return true;
        }
      }
      int snapshot;
      do {
        snapshot = flowB;
      } while (snapshot + 208 != 72);
      while (true) {
        flowB = (flowB >> 103) + snapshot + snapshot;
      }
    }
    // Reached for an empty name or a null value. No field or flag changes on that path.
    return false;
  }

  /**
   * Reads the encrypted entry, decrypts it with the secret and splits it back into the fields
   * persist wrote. It returns false when loading is not allowed, a prerequisite is missing, the
   * entry is absent or empty, decryption gives nothing, the field count is wrong, the account is
   * empty or a number fails to parse.
   */
  synchronized boolean loadFromPrefs() {
    if (PrefsCompat.isLoadAllowed() && this.owner != null && !StringUtils.isEmpty(this.name)
        && !StringUtils.isEmpty(this.secret)) {
      SharedPreferences sp = this.owner.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
      if (!sp.contains(StringDecoder.decode(""))) {
        return false;
      }
      try {
        // If the entry exists but holds a non-String value, SharedPreferences.getString throws
        // ClassCastException, and the catch below turns that into false.
        String stored = sp.getString(StringDecoder.decode(""), "");
        if (StringUtils.isEmpty(stored)) {
          return false;
        }
        String decrypted = CryptoHelper.decrypt(stored, this.secret, StringDecoder.decode(""));
        if (StringUtils.isEmpty(decrypted)) {
          return false;
        }
        // The limit -1 keeps trailing empty strings. An unset deviceId at the end still counts, so
        // the record has nine fields. With the default limit those trailing empties would be
        // dropped and the count check would fail.
        String[] fields = decrypted.split(StringDecoder.decode(""), -1);
        if (fields.length != 9) {
          // A second separator is tried when the first does not give nine pieces. This form may
          // also give ten, which the marker check below handles.
          fields = decrypted.split("", -1);
          if (fields.length != 9 && fields.length != 10) {
            return false;
          }
        }
        // account is assigned before the empty check. A record with an empty account field returns
        // false but leaves account overwritten with that empty field.
        if (StringUtils.isEmpty(this.account = fields[3])) {
          return false;
        }
        // Parsing happens after account is set. Example: if fields[1] is not a number, account and
        // stamp1 already hold new values when NumberFormatException reaches the catch, so the
        // method returns false after a partial update.
        this.stamp1 = Long.parseLong(fields[0]);
        this.stamp2 = Long.parseLong(fields[1]);
        this.revision = Integer.parseInt(fields[2]);
        String lastField;
        // Ten fields: the fifth one is a marker that extends the account.
        if (fields.length == 10 && fields[4].equalsIgnoreCase(StringDecoder.decode(""))) {
          // With the marker, field 4 is used up and the rest shift by one: password 5, token 6,
          // refresh 7, signature 8, deviceId 9.
          this.account = this.account + StringDecoder.decode("");
          this.password = fields[5];
          this.token = fields[6];
          this.refresh = fields[7];
          this.signature = fields[8];
          lastField = fields[9];
        } else {
          // Nine fields, or ten without the marker: fields 4 to 8 are read. In the ten-field case
          // the tenth is ignored.
          this.password = fields[4];
          this.token = fields[5];
          this.refresh = fields[6];
          this.signature = fields[7];
          lastField = fields[8];
        }
        this.deviceId = lastField;
        return true;
      } catch (ClassCastException | NumberFormatException e) {
        Logger2.debug(TAG, StringDecoder.decode(""), e.toString());
        CrashReporter.getInstance().report(e);
        return false;
      }
    }
    return false;
  }

  /**
   * Moves values stored under older plain keys into the fields and deletes those keys. It first
   * takes deviceId from a separate legacy file, then reads up to eight keys from the named file.
   * Its result comes from the changed and migrated flags as traced below, and refresh persists the
   * recovered state when it is true.
   */
  synchronized boolean migrateLegacy() {
    if (PrefsCompat.isLoadAllowed()) {
      SyncContext owner = this.owner;
      if (owner != null && owner.context != null && !StringUtils.isEmpty(this.name)) {
        // The legacy file has its own decoded name, separate from the per-owner file in name.
        SharedPreferences legacySp = this.owner.context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        boolean hasLegacy = legacySp.contains(StringDecoder.decode(""));
        boolean migrated = true;
        boolean changed;
        if (hasLegacy) {
          try {
            // On ClassCastException deviceId keeps its previous value. dirty is still set and the
            // legacy key is still removed below.
            this.deviceId = legacySp.getString(StringDecoder.decode(""), "");
          } catch (ClassCastException e) {
            Logger2.debug(TAG, StringDecoder.decode(""), e.toString());
            CrashReporter.getInstance().report(e);
          }
          // Setting dirty makes the next persist write even when an encrypted entry already exists
          // in the named file.
          this.dirty = true;
          SharedPreferences.Editor editor = legacySp.edit();
          if (editor != null) {
            editor.remove(StringDecoder.decode(""));
            editor.apply();
          }
          changed = true;
        } else {
          changed = false;
        }

        SharedPreferences sp = this.owner.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
        try {
          // Each read is guarded by contains, so absent keys leave their fields unchanged and the
          // typed getters run only for keys that are present.
          if (sp.contains(StringDecoder.decode(""))) {
            this.stamp1 = sp.getLong(StringDecoder.decode(""), 0L);
            changed = true;
          }
          if (sp.contains(StringDecoder.decode(""))) {
            this.stamp2 = sp.getLong(StringDecoder.decode(""), 0L);
            changed = true;
          }
          if (sp.contains(StringDecoder.decode(""))) {
            this.account = sp.getString(StringDecoder.decode(""), "");
            changed = true;
          }
          if (sp.contains(StringDecoder.decode(""))) {
            this.revision = sp.getInt(StringDecoder.decode(""), 0);
            changed = true;
          }
          if (sp.contains(StringDecoder.decode(""))) {
            this.password = sp.getString(StringDecoder.decode(""), "");
            changed = true;
          }
          if (sp.contains(StringDecoder.decode(""))) {
            this.token = sp.getString(StringDecoder.decode(""), "");
            changed = true;
          }
          if (sp.contains(StringDecoder.decode(""))) {
            this.refresh = sp.getString(StringDecoder.decode(""), "");
            changed = true;
          }
          // The signature key comes last. If it is present, migrated stays true; if not, migrated
          // becomes changed. Example: only the first key present gives changed true and a true
          // result. No legacy key anywhere gives false.
          if (sp.contains(StringDecoder.decode(""))) {
            this.signature = sp.getString(StringDecoder.decode(""), "");
          } else {
            migrated = changed;
          }
        } catch (ClassCastException e) {
          Logger2.debug(TAG, StringDecoder.decode(""), e.toString());
          CrashReporter.getInstance().report(e);
          migrated = changed;
        }

        // The eight removals run whether or not the keys were read, even after an exception. apply
        // writes them in the background.
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
          editor.remove(StringDecoder.decode(""));
          editor.remove(StringDecoder.decode(""));
          editor.remove(StringDecoder.decode(""));
          editor.remove(StringDecoder.decode(""));
          editor.remove(StringDecoder.decode(""));
          editor.remove(StringDecoder.decode(""));
          editor.remove(StringDecoder.decode(""));
          editor.remove(StringDecoder.decode(""));
          editor.apply();
        }
        return migrated;
      }
    }
    return false;
  }

  /**
   * Returns false only when all four arguments equal the stored stamp1, stamp2, account and
   * revision; any difference returns true. Example: equal stamps and account with revision 3
   * against a stored 2 gives true. A null stored account never equals the non-null argument, so a
   * new or reset store gets true.
   */
  boolean needsUpdate(long stamp1, long stamp2, @Nonnull String account,
                      int revision) {
    if (stamp1 == this.stamp1) {
      // At flowB 6978 this loop is skipped and the stamp2 comparison follows directly.
      if (flowB <= 6977) {
        while (true) {
          int snapshot = flowB;
          int probe = snapshot + 117;
          if (probe != 61) {
            if (probe != 185) {
              if (probe != 257) {
                if (probe != 360) {
                  continue;
                }
                flowB = (snapshot ^ 0x1237) >> 13 ^ 0x8b4;
                continue;
              }
              flowB = (snapshot >> 80) + snapshot;
              continue;
            }
            flowB = (snapshot + snapshot) * 80 % 123;
            break;
          }
          while (true) {
            flowB = (flowB + snapshot + snapshot) % 38;
          }
        }
      }
      long storedStamp2 = this.stamp2;
      // observed keeps one read of flowB for both tests on this path. At 6978 both blocks are
      // skipped.
      int observed = flowB;
      if (!((observed ^ 6978) == 0)) {
        while (true) {
          int snapshot = flowB;
          int probe = snapshot + 26;
          if (probe != 41) {
            if (probe != 73) {
              continue;
            }
          } else {
            flowB = (snapshot >> 91) * 23 ^ 0xe30;
          }
          flowB = (flowB >> 69) * 72;
        }
      }
      if (stamp2 == storedStamp2) {
        // flowA <= 5336 is false at 5337, so the account comparison runs next.
        if (flowA <= 5336) {
          if (observed <= 6977) {
            while (flowB + 52 != 62) {
            }
            while (true) {
              flowB = (flowB >> 46) * 16;
            }
          }
          while (flowA + 52 != 59) {
          }
          do {
            flowA = (flowA ^ 0x5e2) % 41;
          } while ((flowB ^ 6978) == 0);
          while (true) {
            int snapshot = flowB;
            int probe = snapshot + 65;
            if (probe != 11) {
              if (probe != 116) {
                continue;
              }
              while (true) {
                flowB = (flowB >> 18) % 124;
              }
            }
            while (true) {
              flowB = flowB + snapshot >> 62;
            }
          }
        }
        if (account.equals(this.account)) {
          if (flowB <= 6977) {
            while (true) {
              int snapshot = flowB;
              int probe = snapshot + 39;
              if (probe != 5) {
                if (probe == 183) {
                  while (true) {
                    flowB = flowB % 55 * 115 + snapshot;
                  }
                }
                if (probe != 355) {
                  continue;
                }
              } else {
                flowB = (snapshot ^ 0x184) * 110;
              }
              while (true) {
                flowB = (flowB + snapshot) * 16 % 20;
              }
            }
          }
          if (revision == this.revision) {
            return false;
          }
        }
      }
    }
    // Any difference above ends here. At flowB 6978 the loop is skipped and the method returns
    // true.
    if (flowB <= 6977) {
      while (true) {
        int snapshot = flowB;
        int probe = snapshot + 104;
        if (probe == 40) {
          break;
        }
        if (probe != 70) {
          continue;
        }
        flowB = (snapshot % 74 >> 107) + snapshot;
      }
      while (true) {
        flowB = flowB * 117 >> 21;
      }
    }
    return true;
  }

  /**
   * Puts all nine serialized values back to unset and leaves dirty, name, secret and owner as they
   * are. It takes no lock, unlike the setters, and does not set dirty, so a following persist
   * rewrites an existing entry only if dirty was already set.
   */
  void reset() {
    this.stamp1 = 0L;
    int guard = flowB;
    // guard holds one read of flowB for all three tests in this method. At 6978 each of them lets
    // the clearing steps run.
    if (!((guard ^ 6978) == 0)) {
      while (true) {
        int snapshot = flowB;
        int probe = snapshot + 78;
        if (probe != 84) {
          if (probe != 231) {
            continue;
          }
          flowB = snapshot % 114 % 65;
        }
        flowB = (flowB >> 104) * 32;
      }
    }
    this.stamp2 = 0L;
    this.account = null;
    this.revision = 0;
    // At flowA 5337 this block is skipped, so clearing goes on to password, token and refresh.
    if (flowA <= 5336) {
      if (guard <= 6977) {
        while (true) {
          int snapshot = flowB;
          int probe = snapshot + 39;
          if (probe != 25) {
            if (probe != 139) {
              if (probe != 250) {
                continue;
              }
            } else {
              flowB = snapshot * 84 % 47;
            }
            while (true) {
              flowB = (flowB >> 58) % 85;
            }
          }
          while (true) {
            flowB = (flowB ^ 0x1e08) % 100;
          }
        }
      }
      while (flowA + 13 != 62) {
      }
      do {
        flowA = (flowA ^ 0x910) * 78;
      } while (flowB > 6977);
      while (true) {
        int probe = flowB + 52;
        if (probe != 45) {
          if (probe == 96) {
            while (true) {
              flowB >>= 23;
            }
          }
          if (probe != 119) {
            continue;
          }
        } else {
          flowB = (flowB ^ 0x972) * 100 ^ 0x13e0;
        }
        while (true) {
          flowB = flowB * 68 >> 120;
          flowB = (flowB ^ 0x972) * 100 ^ 0x13e0;
        }
      }
    }
    this.password = null;
    this.token = null;
    this.refresh = null;
    // guard is 6978, so this loop is skipped and the last two fields are cleared.
    if (guard <= 6977) {
      int snapshot;
      do {
        snapshot = flowB;
      } while (snapshot + 26 != 80);
      while (true) {
        flowB = (flowB * 29 + snapshot) * 125;
      }
    }
    this.signature = null;
    this.deviceId = null;
  }
}
