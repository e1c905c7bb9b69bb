/*
 * Checks whether bytes form well-formed UTF-8, and can check a stream chunk by chunk. validateUtf8
 * skips ASCII and hands the rest to validateMultiByte, which checks each lead byte against its
 * continuation bytes. Both return 0 for valid and -1 for invalid. If the range ends partway
 * through a character, they instead return a packed state from packBytes2, packBytes3 or
 * checkOneByte. validateCarryOver takes that state with the next chunk and completes the pending
 * character.
 */
package unnamed;

/**
 * 判断字符集是否为UTF-8的类
 *
 */
public final class Utf8Validator {

  /**
   * 判断一个byte数组是否为一个UTF-8有效字符串
   *
   * @param bArray 数据
   * @return 是否
   */
  public static boolean isUtf8(byte[] bArray) {
    return isUtf8Range(bArray, 0, bArray.length);
  }

  public static boolean isUtf8Range(byte[] bArray, int from, int to) {
    return validateUtf8(bArray, from, to) == 0;
  }

  /**
   * UTF-8格式验证
   *
   * @param bArray byte数组
   * @param from   起始位置
   * @param to     结束位置
   * @return -1 无效字符串，0 有效字符串，其他值为末尾未完成字符的状态
   */
  public static int validateUtf8(byte[] bArray, int from, int to) {
    // Bytes 0x00 to 0x7F are non-negative as Java bytes, so this loop passes over plain ASCII
    // cheaply.
    for (; from < to && bArray[from] >= 0; from++) {
    }
    return from >= to ? 0 : validateMultiByte(bArray, from, to);
  }


  /**
   * 验证多字节代码
   * 限制UTF-8代码的位数
   *
   * @param bArray byte数组
   * @param from   起始位置
   * @param to     结束位置
   * @return -1 无效字符串，0 有效字符串，其他值为末尾未完成字符的状态
   */
  public static int validateMultiByte(byte[] bArray, int from, int to) {
    while (from < to) {
      int statusByte = bArray[from++];
      if (statusByte < 0) {
        // Comparisons use signed bytes. A value below (byte) 0xE0 is a two-byte lead. A value
        // below (byte) 0xC2 rejects both stray continuation bytes and the overlong leads 0xC0 and
        // 0xC1. A following byte is a continuation only if it is at most (byte) 0xBF.
        if (statusByte < (byte) 0xE0) {
          if (from >= to) {
            return statusByte;
          } else if (statusByte < (byte) 0xC2 || bArray[from++] > (byte) 0xBF) {
            return -1;
          }
        } else if (statusByte < (byte) 0xF0) {
          if (from >= to - 1) {
            return validateIncomplete(bArray, from, to);
          }
          byte nextByte = bArray[from++];
          // 0xE0 needs a second byte of at least 0xA0 to exclude overlong forms, and 0xED needs
          // one below 0xA0 to exclude surrogates.
          if (nextByte > (byte) 0xBF
            || statusByte == (byte) 0xE0 && nextByte < (byte) 0xA0
            || statusByte == (byte) 0xED && nextByte >= (byte) 0xA0
            || bArray[from++] > (byte) 0xBF) {
            return -1;
          }
        } else {
          if (from >=  to - 2) {
            return validateIncomplete(bArray, from, to);
          }
          byte nextByte = bArray[from++];
          // The lead shifted left 28 keeps its low four bits on top; adding the second byte plus
          // 112 must leave bits 30 and 31 clear. F0 90 gives 0, accepted. F0 80 gives -16,
          // rejected as overlong. F4 90 gives 2^30, rejected as above U+10FFFF. F4 8F gives 2^30 -
          // 1, accepted.
          if (nextByte > (byte) 0xBF
            || (statusByte << 28) + (nextByte + 112) >> 30 != 0
            || bArray[from++] > (byte) 0xBF
            || bArray[from++] > (byte) 0xBF) {
            return -1;
          }
        }
      }
    }
    return 0;
  }


  public static int validateCarryOver(int carryOver, byte[] bArray, int from, int to) {
    if (carryOver != 0) {
      if (from >= to) {
        return carryOver;
      }
      byte statusByte = (byte) carryOver;
      if (statusByte < (byte) 0xE0) {
        if (statusByte < (byte) 0xC2 || bArray[from++] > (byte) 0xBF) {
          return -1;
        }
      } else if (statusByte < (byte) 0xF0) {
        // packBytes2 puts the lead in the low byte and the inverted second byte in bits 8 to 15;
        // for example, F0 then 90 packs to 0x6FF0. When only a lead was saved, those bits are all
        // ones and this yields 0, which no continuation byte can be.
        byte nextByte = (byte) ~(carryOver >> 8);
        if (nextByte == 0) {
          nextByte = bArray[from++];
          if (from >= to) {
            return packBytes2(statusByte, nextByte);
          }
        }
        if (nextByte > (byte) 0xBF
          || statusByte == (byte) 0xE0 && nextByte < (byte) 0xA0
          || statusByte == (byte) 0xED && nextByte >= (byte) 0xA0
          || bArray[from++] > (byte) 0xBF) {
          return -1;
        }
      } else {
        byte nextByte = (byte) ~(carryOver >> 8);
        byte thirdByte = 0;
        if (nextByte == 0) {
          nextByte = bArray[from++];
          if (from >= to) {
            return packBytes2(statusByte, nextByte);
          }
        } else {
          thirdByte = (byte) (carryOver >> 16);
        }
        if (thirdByte == 0) {
          thirdByte = bArray[from++];
          if (from >= to) {
            return packBytes3(statusByte, nextByte, thirdByte);
          }
        }
        if (nextByte > (byte) 0xBF
          || (statusByte << 28) + (nextByte + 112) >> 30 != 0
          || thirdByte > (byte) 0xBF
          || bArray[from++] > (byte) 0xBF) {
          return -1;
        }
      }
    }
    return validateUtf8(bArray, from, to);
  }


  public static int validateIncomplete(byte[] bArray, int from, int to) {
    byte b0 = bArray[from - 1];

    switch (to - from) {
      case 0:
        return checkOneByte(b0);
      case 1:
        return packBytes2(b0, bArray[from]);
      case 2:
        return packBytes3(b0, bArray[from], bArray[from + 1]);
      default:
        throw new AssertionError();
    }
  }

  public static int packBytes3(int b0, int b1, int b2) {
    return b0 <= (byte) 0xF4 && b1 <= (byte) 0xBF && b2 <= (byte) 0xBF ? b0 ^ b1 << 8 ^ b2 << 16 : -1;
  }

  public static int checkOneByte(int b0) {
    return b0 > (byte) 0xF4 ? -1 : b0;
  }

  public static int packBytes2(int b0, int b1) {
    return b0 <= (byte) 0xF4 && b1 <= (byte) 0xBF ? b0 ^ b1 << 8 : -1;
  }
}
