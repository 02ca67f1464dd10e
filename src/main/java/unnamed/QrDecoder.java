/*
 * Holds three untyped fields whose meaning depends on which constructor built the instance; each
 * method casts them back to the types that constructor stored, so a method only works on an
 * instance from its matching constructor. With a BitArray, decodeAll repeatedly calls decodeField,
 * which walks bits through numeric, alphanumeric and ISO/IEC 646 modes, tracked in a shared
 * TypedPoint (x is the bit position, y the mode), and gathers text in a reused StringBuilder. With
 * a BitMatrix, the symbol size is matched against RatePreset.ALL and region borders are stripped;
 * readModule and readShapeBits then read the result while marking every position they read. With a
 * Context, discoverAndInitialize and doInitialize find initializer classes named in a metadata
 * Bundle and post each one once to Dispatch, with cycle detection.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.minotia.radio.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class QrDecoder {
   public static volatile QrDecoder instance;
   public static final Object lock = new Object();
   /**
    * Per constructor, first, second and third hold one of these sets: BitArray, state and buffer;
    * initialized map, discovered set and Context; mapping matrix, read-marks matrix and preset; or
    * two strings and a list.
    */
   public final Object third;
   public final Object second;
   public final Object first;

   /**
    * Starts at bit 0 in mode 1. decodeField treats any mode other than 2 or 3 as numeric.
    */
   public QrDecoder(BitArray bits) {
      TypedPoint state = new TypedPoint((byte)0);
      state.x = 0;
      state.y = 1;
      this.second = state;
      this.third = new StringBuilder();
      this.first = bits;
   }

   /**
    * Keeps the application context. second collects discovered classes, and first maps each
    * initialized class to its result.
    */
   public QrDecoder(Context context) {
      this.third = context.getApplicationContext();
      this.second = new HashSet<>();
      this.first = new HashMap<>();
   }

   public QrDecoder(String first, String second, List third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public QrDecoder(BitMatrix bitMatrix) {
      try {
         int height = bitMatrix.height;
         // Only even heights from 8 to 144 with an even width go on to preset matching; any other
         // size, or a size that no preset among the first 30 matches, throws the pooled exception.
         if (height >= 8 && height <= 144) {
            int heightParity = height & 1;
            if (heightParity == 0) {
               int width = bitMatrix.width;
               RatePreset[] presets = RatePreset.ALL;
               if (heightParity != 0 || (width & 1) != 0) {
                  throw PooledException.getInstance();
               }

               for (int index = 0; index < 30; index++) {
                  RatePreset preset = presets[index];
                  short rows = preset.rows;
                  if (rows == height) {
                     short columns = preset.columns;
                     if (columns == width) {
                        this.third = preset;
                        if (height != rows) {
                           Assertions.fail("Dimension of bitMatrix must match the version size");
                           throw null;
                        }

                        byte regionRows = ((RatePreset)this.third).regionRows;
                        byte regionColumns = ((RatePreset)this.third).regionColumns;
                        // Integer division drops the border modules. For example, a 10x10 symbol
                        // with 8x8 regions gives one region each way and an 8x8 mapping.
                        int verticalRegions = rows / regionRows;
                        int horizontalRegions = columns / regionColumns;
                        BitMatrix mapping = new BitMatrix(horizontalRegions * regionColumns, verticalRegions * regionRows);

                        // copy the data regions without their alignment borders
                        for (int regionRow = 0; regionRow < verticalRegions; regionRow++) {
                           int rowOffset = regionRow * regionRows;
                           for (int regionColumn = 0; regionColumn < horizontalRegions; regionColumn++) {
                              int columnOffset = regionColumn * regionColumns;
                              for (int i = 0; i < regionRows; i++) {
                                 // Each region takes up regionRows + 2 symbol rows, with a
                                 // one-module border on each side, and + 1 skips the top border.
                                 // For example, with 8-row regions, regionRow 1 reads symbol rows
                                 // 11 to 18 into mapping rows 8 to 15.
                                 int readRow = (regionRows + 2) * regionRow + 1 + i;
                                 int writeRow = rowOffset + i;
                                 for (int j = 0; j < regionColumns; j++) {
                                    // get and set take the column first, then the row.
                                    if (bitMatrix.get((regionColumns + 2) * regionColumn + 1 + j, readRow)) {
                                       mapping.set(columnOffset + j, writeRow);
                                    }
                                 }
                              }
                           }
                        }

                        this.first = mapping;
                        // A blank matrix of the mapping's size; readModule sets a bit here for
                        // every position it reads.
                        this.second = new BitMatrix(((BitMatrix)this.first).width, ((BitMatrix)this.first).height);
                        return;
                     }
                  }
               }

               throw PooledException.getInstance();
            }
         }

         throw PooledException.getInstance();
      } catch (Throwable thrown) {
         // Rethrows the pooled exception and anything else unchanged and unwrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * Reads count bits from start as an unsigned big-endian number, with the first bit highest; for
    * example, bits 1,0,1 with count 3 give 5. Callers check start + count against size before
    * calling.
    */
   public static int extractValue(int start, int count, BitArray bits) {
      int value = 0;
      for (int offset = 0; offset < count; offset++) {
         if (bits.get(start + offset)) {
            value |= 1 << count - offset - 1;
         }
      }
      return value;
   }

   /**
    * Appends each field's parsed text to builder until a field ends where it started, then returns
    * the whole text. A field that ends with a code passes that code as a string to the next field
    * as leading text. A null parse appends nothing, and decoding exceptions propagate.
    */
   public String decodeAll(StringBuilder builder, int position) throws PooledException, FieldParseException {
      String remaining = null;
      while (true) {
         LabeledValue field = this.decodeField(position, remaining);
         String parsed = FieldDecoder.parseFields(field.text);
         if (parsed != null) {
            builder.append(parsed);
         }

         remaining = field.hasCode ? String.valueOf(field.code) : null;
         int next = field.position;
         // No bits consumed means there are no more fields; without this check the loop would
         // never end.
         if (position == next) {
            return builder.toString();
         }

         position = next;
      }
   }

   /**
    * Decodes from position until it reaches a terminator, a numeric end marker, or a step that
    * consumes no bits. The buffer is reset on each call, but state.y is not, so the next call
    * resumes in whatever mode this one ended in. Returns the end position and the text, plus a
    * code when a numeric end marker carried a digit.
    */
   public LabeledValue decodeField(int position, String remaining) throws PooledException {
      BitArray bits = (BitArray)this.first;
      TypedPoint state = (TypedPoint)this.second;
      StringBuilder buffer = (StringBuilder)this.third;
      buffer.setLength(0);
      if (remaining != null) {
         buffer.append(remaining);
      }

      state.x = position;
      int size = bits.size;
      int startPosition;
      DecodeStep step;
      boolean finished;
      int endPosition;
      // The condition reduces to "position moved and no result yet", so a bare mode switch counts
      // as progress because it advances x.
      do {
         startPosition = state.x;
         int encoding = state.y;
         if (encoding == 2) {
            // alphanumeric encodation
            while (true) {
               int current = state.x;
               alphanumeric: {
                  // A 5-bit value from 5 to 15 is a digit or the terminator; otherwise a 6-bit
                  // value from 16 to 62 must fit, or no character is read here.
                  if (current + 5 <= size) {
                     int fiveBits = extractValue(current, 5, bits);
                     if (fiveBits < 5 || fiveBits >= 16) {
                        if (current + 6 > size) {
                           break alphanumeric;
                        }

                        int sixBits = extractValue(current, 6, bits);
                        if (sixBits < 16 || sixBits >= 63) {
                           break alphanumeric;
                        }
                     }

                     int charPosition = state.x;
                     int value = extractValue(charPosition, 5, bits);
                     PositionedChar decoded;
                     // 15 is the terminator. Values 5 to 14 plus 43 give chars 48 to 57, the
                     // digits '0' to '9'.
                     if (value == 15) {
                        charPosition += 5;
                        decoded = new PositionedChar(charPosition, '$');
                     } else if (value >= 5 && value < 15) {
                        charPosition += 5;
                        value += 43;
                        decoded = new PositionedChar(charPosition, (char)value);
                     } else {
                        int sixBitValue = extractValue(charPosition, 6, bits);
                        // Values 32 to 57 plus 33 give 65 to 90, 'A' to 'Z'. Values 58 to 62 map
                        // to '*', ',', '-', '.' and '/'.
                        if (sixBitValue >= 32 && sixBitValue < 58) {
                           charPosition += 6;
                           sixBitValue += 33;
                           decoded = new PositionedChar(charPosition, (char)sixBitValue);
                        } else {
                           int symbol;
                           switch (sixBitValue) {
                              case 58:
                                 symbol = 42;
                                 break;
                              case 59:
                                 symbol = 44;
                                 break;
                              case 60:
                                 symbol = 45;
                                 break;
                              case 61:
                                 symbol = 46;
                                 break;
                              case 62:
                                 symbol = 47;
                                 break;
                              default:
                                 Assertions.error("Decoding invalid alphanumeric value: ".concat(String.valueOf(sixBitValue)));
                                 return null;
                           }

                           charPosition += 6;
                           decoded = new PositionedChar(charPosition, (char)symbol);
                        }
                     }

                     int newPosition = state.x = decoded.position;
                     char character = decoded.value;
                     // '$' ends the field without being appended, and the result position sits
                     // just after its 5 bits.
                     if (character == '$') {
                        String text = buffer.toString();
                        LabeledValue result = new LabeledValue(newPosition, text);
                        step = new DecodeStep(result, true);
                        break;
                     }

                     buffer.append(character);
                     continue;
                  }
               }

               // No character fits here. If three zero bits fit, they return the decoder to
               // numeric mode; otherwise a latch pattern switches to ISO/IEC 646 and skips 5 bits,
               // clamped to size. The step gives no result, so the outer loop goes on only if x
               // moved.
               int scan = state.x;
               int limit = scan + 3;
               latch: {
                  // three zero bits switch back to numeric
                  if (limit <= bits.size) {
                     while (true) {
                        if (scan >= limit) {
                           state.x += 3;
                           state.y = 1;
                           break latch;
                        }

                        if (bits.get(scan)) {
                           break;
                        }

                        scan++;
                     }
                  }

                  if (this.isLatchPattern(state.x)) {
                     int latchPosition = state.x;
                     if (latchPosition + 5 < size) {
                        latchPosition += 5;
                        state.x = latchPosition;
                     } else {
                        state.x = size;
                     }

                     state.y = 3;
                  }
               }

               step = new DecodeStep(null, false);
               break;
            }

            finished = step.finished;
         } else if (encoding == 3) {
            // ISO/IEC 646 encodation
            while (true) {
               int current = state.x;
               iso: {
                  if (current + 5 <= size) {
                     // A character is a 5-bit value from 5 to 15, a 7-bit value from 64 to 115, or
                     // an 8-bit value from 232 to 252.
                     int fiveBits = extractValue(current, 5, bits);
                     if (fiveBits < 5 || fiveBits >= 16) {
                        if (current + 7 > size) {
                           break iso;
                        }

                        int sevenBits = extractValue(current, 7, bits);
                        if (sevenBits < 64 || sevenBits >= 116) {
                           if (current + 8 > size) {
                              break iso;
                           }

                           int eightBits = extractValue(current, 8, bits);
                           if (eightBits < 232 || eightBits >= 253) {
                              break iso;
                           }
                        }
                     }

                     int charPosition = state.x;
                     int value = extractValue(charPosition, 5, bits);
                     PositionedChar decoded;
                     if (value == 15) {
                        charPosition += 5;
                        decoded = new PositionedChar(charPosition, '$');
                     } else if (value >= 5 && value < 15) {
                        charPosition += 5;
                        value += 43;
                        decoded = new PositionedChar(charPosition, (char)value);
                     } else {
                        // Values 64 to 89 plus 1 give 'A' to 'Z'; values 90 to 115 plus 7 give 97
                        // to 122, 'a' to 'z'.
                        int sevenBitValue = extractValue(charPosition, 7, bits);
                        if (sevenBitValue >= 64 && sevenBitValue < 90) {
                           charPosition += 7;
                           sevenBitValue++;
                           decoded = new PositionedChar(charPosition, (char)sevenBitValue);
                        } else if (sevenBitValue >= 90 && sevenBitValue < 116) {
                           charPosition += 7;
                           sevenBitValue += 7;
                           decoded = new PositionedChar(charPosition, (char)sevenBitValue);
                        } else {
                           int symbol;
                           // 8-bit codes map to punctuation; for example, 251 gives '_' and 252
                           // gives a space.
                           switch (extractValue(charPosition, 8, bits)) {
                              case 232:
                                 symbol = 33;
                                 break;
                              case 233:
                                 symbol = 34;
                                 break;
                              case 234:
                                 symbol = 37;
                                 break;
                              case 235:
                                 symbol = 38;
                                 break;
                              case 236:
                                 symbol = 39;
                                 break;
                              case 237:
                                 symbol = 40;
                                 break;
                              case 238:
                                 symbol = 41;
                                 break;
                              case 239:
                                 symbol = 42;
                                 break;
                              case 240:
                                 symbol = 43;
                                 break;
                              case 241:
                                 symbol = 44;
                                 break;
                              case 242:
                                 symbol = 45;
                                 break;
                              case 243:
                                 symbol = 46;
                                 break;
                              case 244:
                                 symbol = 47;
                                 break;
                              case 245:
                                 symbol = 58;
                                 break;
                              case 246:
                                 symbol = 59;
                                 break;
                              case 247:
                                 symbol = 60;
                                 break;
                              case 248:
                                 symbol = 61;
                                 break;
                              case 249:
                                 symbol = 62;
                                 break;
                              case 250:
                                 symbol = 63;
                                 break;
                              case 251:
                                 symbol = 95;
                                 break;
                              case 252:
                                 symbol = 32;
                                 break;
                              default:
                                 throw PooledException.getInstance();
                           }

                           charPosition += 8;
                           decoded = new PositionedChar(charPosition, (char)symbol);
                        }
                     }

                     int newPosition = state.x = decoded.position;
                     char character = decoded.value;
                     if (character == '$') {
                        String text = buffer.toString();
                        LabeledValue result = new LabeledValue(newPosition, text);
                        step = new DecodeStep(result, true);
                        break;
                     }

                     buffer.append(character);
                     continue;
                  }
               }

               int scan = state.x;
               int limit = scan + 3;
               latch: {
                  // three zero bits switch back to numeric
                  if (limit <= bits.size) {
                     while (true) {
                        if (scan >= limit) {
                           state.x += 3;
                           state.y = 1;
                           break latch;
                        }

                        if (bits.get(scan)) {
                           break;
                        }

                        scan++;
                     }
                  }

                  // Unlike the alphanumeric branch, a latch here switches to alphanumeric mode
                  // (2).
                  if (this.isLatchPattern(state.x)) {
                     int latchPosition = state.x;
                     if (latchPosition + 5 < size) {
                        latchPosition += 5;
                        state.x = latchPosition;
                     } else {
                        state.x = size;
                     }

                     state.y = 2;
                  }
               }

               step = new DecodeStep(null, false);
               break;
            }

            finished = step.finished;
         } else {
            // numeric encodation
            while (true) {
               int current = state.x;
               boolean numeric;
               // With 7 bits available, the step is numeric unless its first four bits are all
               // zero. With fewer than 7 bits, it is numeric only if at least 4 remain.
               numericCheck: {
                  if (current + 7 <= size) {
                     int scan = current;
                     while (true) {
                        int fourth = current + 3;
                        if (scan >= fourth) {
                           numeric = bits.get(fourth);
                           break numericCheck;
                        }

                        if (bits.get(scan)) {
                           break;
                        }

                        scan++;
                     }

                     numeric = true;
                  } else {
                     current += 4;
                     if (current > size) {
                        numeric = false;
                     } else {
                        numeric = true;
                     }
                  }
               }

               int digitPosition = state.x;
               if (numeric) {
                  int nextPosition = digitPosition + 7;
                  RangeLimitedParams digits;
                  // Fewer than 7 bits left: a 4-bit value of 0 means end of field (both digits
                  // 10), and any other value v gives the single digit v - 1. Either way, position
                  // jumps to size.
                  if (nextPosition > size) {
                     int value = extractValue(digitPosition, 4, bits);
                     if (value == 0) {
                        digits = new RangeLimitedParams(size, 10, 10);
                     } else {
                        value--;
                        digits = new RangeLimitedParams(size, value, 10);
                     }
                  } else {
                     // The 7-bit value minus 8 splits in base 11. For example, 20 gives 12, so the
                     // first digit is 1 and the second is 1. A digit of 10 is a marker, not a
                     // digit.
                     int value = extractValue(digitPosition, 7, bits) - 8;
                     int firstDigit = value / 11;
                     int secondDigit = value % 11;
                     digits = new RangeLimitedParams(nextPosition, firstDigit, secondDigit);
                  }

                  int newPosition = digits.position;
                  state.x = newPosition;
                  int secondDigit = digits.secondDigit;
                  int firstDigit = digits.firstDigit;
                  // A first digit of 10 ends the field. A second digit below 10 becomes the
                  // returned code, and 10 means no code.
                  if (firstDigit == 10) {
                     LabeledValue result;
                     if (secondDigit == 10) {
                        String text = buffer.toString();
                        result = new LabeledValue(newPosition, text);
                     } else {
                        String text = buffer.toString();
                        result = new LabeledValue(newPosition, secondDigit, text);
                     }

                     step = new DecodeStep(result, true);
                  } else {
                     // A second digit of 10 ends the field after the single first digit; otherwise
                     // the loop reads the next pair.
                     buffer.append(firstDigit);
                     if (secondDigit != 10) {
                        buffer.append(secondDigit);
                        continue;
                     }

                     int endOfDigits = state.x;
                     String text = buffer.toString();
                     LabeledValue result = new LabeledValue(endOfDigits, text);
                     step = new DecodeStep(result, true);
                  }
               } else {
                  // up to four zero bits switch to alphanumeric
                  if (digitPosition + 1 <= size) {
                     int offset = 0;
                     while (true) {
                        if (offset < 4) {
                           int bitIndex = offset + digitPosition;
                           if (bitIndex < size) {
                              if (bits.get(bitIndex)) {
                                 break;
                              }

                              offset++;
                              continue;
                           }
                        }

                        state.y = 2;
                        state.x += 4;
                        break;
                     }
                  }

                  step = new DecodeStep(null, false);
               }

               finished = step.finished;
               break;
            }
         }

         endPosition = state.x;
      } while ((startPosition != endPosition || finished) && !finished);

      // The code is kept only when a numeric result carried one; the text is whatever the buffer
      // holds where decoding stopped.
      LabeledValue decoded = (LabeledValue)step.result;
      if (decoded != null && decoded.hasCode) {
         String text = buffer.toString();
         int code = decoded.code;
         return new LabeledValue(endPosition, code, text);
      }

      String text = buffer.toString();
      return new LabeledValue(endPosition, text);
   }

   /**
    * Collects each metadata key whose string value equals the androidx_startup resource and whose
    * named class is a ProfileInstallerInitializer subtype, then initializes every class collected
    * so far. Null metadata does nothing. An unknown class name throws RadioException2 wrapping the
    * ClassNotFoundException. Classes already in the initialized map are skipped on later calls.
    */
   public void discoverAndInitialize(Bundle metadata) {
      HashSet discovered = (HashSet)this.second;
      String startupValue = ((Context)this.third).getString(R.string.androidx_startup);
      if (metadata != null) {
         try {
            // One in-progress set spans the whole batch so that doInitialize can detect cycles.
            HashSet initializing = new HashSet<>();
            for (String key : metadata.keySet()) {
               if (startupValue.equals(metadata.getString(key, null))) {
                  Class<ProfileInstallerInitializer> initializerType = ProfileInstallerInitializer.class;
                  Class component = Class.forName(key);
                  if (initializerType.isAssignableFrom(component)) {
                     discovered.add(component);
                  }
               }
            }

            for (Class component : (HashSet<Class>)discovered) {
               this.doInitialize(component, initializing);
            }
         } catch (ClassNotFoundException e) {
            throw new RadioException2(e);
         }
      }
   }

   /**
    * Initializes a class at most once. A class already in progress throws IllegalStateException as
    * a cycle, and one already in the map is skipped. Otherwise the class is marked in progress and
    * built through its no-argument constructor. It is then posted to Dispatch with the application
    * context and recorded as done; any failure is wrapped in RadioException2.
    */
   public void doInitialize(Class component, HashSet initializing) {
      HashMap initialized = (HashMap)this.first;
      boolean tracing = Tracing.isEnabled();
      try {
         if (tracing) {
            String simpleName = component.getSimpleName();
            // Trace section names are limited to 127 characters, so longer class names are cut.
            Trace.beginSection(simpleName.length() > 127 ? simpleName.substring(0, 127) : simpleName);
         }

         if (initializing.contains(component)) {
            String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
            throw new IllegalStateException(message);
         }

         if (!initialized.containsKey(component)) {
            initializing.add(component);
            try {
               ProfileInstallerInitializer initializer = (ProfileInstallerInitializer)component.getDeclaredConstructor(null)
                     .newInstance(null);
               List dependencies = Collections.EMPTY_LIST;
               if (!dependencies.isEmpty()) {
                  for (Class dependency : (List<Class>)dependencies) {
                     if (!initialized.containsKey(dependency)) {
                        this.doInitialize(dependency, initializing);
                     }
                  }
               }

               Context applicationContext = ((Context)this.third).getApplicationContext();
               Dispatch.post(new DeferredTask(initializer, applicationContext));
               RadioActions result = new RadioActions((byte)9);
               initializing.remove(component);
               initialized.put(component, result);
            } catch (Throwable e) {
               throw new RadioException2(e);
            }
         } else {
            initialized.get(component);
         }
      } finally {
         Trace.endSection();
      }
   }

   /**
    * True when at least one bit is left and, among the next five bits that fall within size, the
    * third is set and the others are zero (0,0,1,0,0). Bits past size are not checked, so two
    * remaining zero bits already match.
    */
   public boolean isLatchPattern(int position) {
      BitArray bits = (BitArray)this.first;
      int size = bits.size;
      if (position + 1 <= size) {
         // only the third of the next five bits may be set
         for (int offset = 0; offset < 5; offset++) {
            int index = offset + position;
            if (index >= size) {
               break;
            }

            if (offset == 2 ? !bits.get(position + 2) : bits.get(index)) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   /**
    * Reads one mapping module and marks it as read in second. A negative row wraps to the bottom
    * edge and shifts the column. For example, with 8 rows, row -1 becomes 7 and the column moves
    * by 4 - (12 & 7) = 0; with 10 rows it moves by 4 - (14 & 7) = -2. Negative columns wrap the
    * same way.
    */
   public boolean readModule(int row, int column, int numRows, int numColumns) {
      // wrap positions that fall outside the symbol
      if (row < 0) {
         row += numRows;
         column += 4 - (numRows + 4 & 7);
      }

      if (column < 0) {
         column += numColumns;
         row += 4 - (numColumns + 4 & 7);
      }

      ((BitMatrix)this.second).set(column, row);
      return ((BitMatrix)this.first).get(column, row);
   }

   /**
    * Packs eight modules into one 8-bit value, with the first read as the highest bit. The reads
    * go: two modules two rows up, three one row up, then three on this row, ending at (row,
    * column). For example, only (row - 2, column - 2) set gives 128, and only (row, column) set
    * gives 1.
    */
   public int readShapeBits(int row, int column, int numRows, int numColumns) {
      int rowUp2 = row - 2;
      int columnLeft2 = column - 2;
      int bits1 = (this.readModule(rowUp2, columnLeft2, numRows, numColumns) ? 1 : 0) << 1;
      int columnLeft1 = column - 1;
      int bits2 = (this.readModule(rowUp2, columnLeft1, numRows, numColumns) ? bits1 | 1 : bits1) << 1;
      int rowUp1 = row - 1;
      int bits3 = (this.readModule(rowUp1, columnLeft2, numRows, numColumns) ? bits2 | 1 : bits2) << 1;
      int bits4 = (this.readModule(rowUp1, columnLeft1, numRows, numColumns) ? bits3 | 1 : bits3) << 1;
      int bits5 = (this.readModule(rowUp1, column, numRows, numColumns) ? bits4 | 1 : bits4) << 1;
      int bits6 = (this.readModule(row, columnLeft2, numRows, numColumns) ? bits5 | 1 : bits5) << 1;
      int bits7 = (this.readModule(row, columnLeft1, numRows, numColumns) ? bits6 | 1 : bits6) << 1;
      if (this.readModule(row, column, numRows, numColumns)) {
         return bits7 | 1;
      }

      return bits7;
   }

   /**
    * Throws the given throwable unchanged through an unchecked generic cast, so checked exceptions
    * escape undeclared. It never returns; the return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
