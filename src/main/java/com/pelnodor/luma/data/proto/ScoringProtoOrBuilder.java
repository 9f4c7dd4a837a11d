package com.pelnodor.luma.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read side shared by the message and its builder, so the three fields can be read from
 * either.
 */
public interface ScoringProtoOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <pre>
   * 最大玩家数量
   * </pre>
   *
   * @return The maxPlayerAmount.
   */
  int getMaxPlayerAmount();

  /**
   * <pre>
   * 是否存在内存回收限制
   * </pre>
   *
   * @return The hasMemoryKillerLimitation.
   */
  boolean getHasMemoryKillerLimitation();

  /**
   * <pre>
   * 是否为 ChromeOS 设备
   * </pre>
   *
   * @return The isChromeOs.
   */
  boolean getIsChromeOs();

  boolean isInitialized();
}
