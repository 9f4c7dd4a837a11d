package com.pelnodor.luma.data.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class ScoringProto extends
    GeneratedMessageLite<
        ScoringProto, ScoringProto.Builder> implements
    ScoringProtoOrBuilder {
  private ScoringProto() {
  }
  public static final int MAX_PLAYER_AMOUNT_FIELD_NUMBER = 1;
  private int maxPlayerAmount_;
  /**
   * <pre>
   * 最大玩家数量
   * </pre>
   */
  @Override
  public int getMaxPlayerAmount() {
    return maxPlayerAmount_;
  }
  /**
   * <pre>
   * 最大玩家数量
   * </pre>
   *
   * @param value The maxPlayerAmount to set.
   */
  private void setMaxPlayerAmount(int value) {
    
    maxPlayerAmount_ = value;
  }
  /**
   * <pre>
   * 最大玩家数量
   * </pre>
   */
  private void clearMaxPlayerAmount() {

    maxPlayerAmount_ = 0;
  }

  public static final int HAS_MEMORY_KILLER_LIMITATION_FIELD_NUMBER = 2;
  private boolean hasMemoryKillerLimitation_;
  /**
   * <pre>
   * 是否存在内存回收限制
   * </pre>
   */
  @Override
  public boolean getHasMemoryKillerLimitation() {
    return hasMemoryKillerLimitation_;
  }
  /**
   * <pre>
   * 是否存在内存回收限制
   * </pre>
   *
   * @param value The hasMemoryKillerLimitation to set.
   */
  private void setHasMemoryKillerLimitation(boolean value) {
    
    hasMemoryKillerLimitation_ = value;
  }
  /**
   * <pre>
   * 是否存在内存回收限制
   * </pre>
   */
  private void clearHasMemoryKillerLimitation() {

    hasMemoryKillerLimitation_ = false;
  }

  public static final int IS_CHROME_OS_FIELD_NUMBER = 3;
  private boolean isChromeOs_;
  /**
   * <pre>
   * 是否为 ChromeOS 设备
   * </pre>
   */
  @Override
  public boolean getIsChromeOs() {
    return isChromeOs_;
  }
  /**
   * <pre>
   * 是否为 ChromeOS 设备
   * </pre>
   *
   * @param value The isChromeOs to set.
   */
  private void setIsChromeOs(boolean value) {
    
    isChromeOs_ = value;
  }
  /**
   * <pre>
   * 是否为 ChromeOS 设备
   * </pre>
   */
  private void clearIsChromeOs() {

    isChromeOs_ = false;
  }

  // 供 Builder 使用的静态访问方法
  public static void resetHasMemoryKillerLimitation(ScoringProto proto) {
    proto.clearHasMemoryKillerLimitation();
  }

  public static void resetIsChromeOs(ScoringProto proto) {
    proto.clearIsChromeOs();
  }

  public static void resetMaxPlayerAmount(ScoringProto proto) {
    proto.clearMaxPlayerAmount();
  }

  public static void assignHasMemoryKillerLimitation(ScoringProto proto, boolean value) {
    proto.setHasMemoryKillerLimitation(value);
  }

  public static void assignIsChromeOs(ScoringProto proto, boolean value) {
    proto.setIsChromeOs(value);
  }

  public static void assignMaxPlayerAmount(ScoringProto proto, int value) {
    proto.setMaxPlayerAmount(value);
  }

  public static ScoringProto builderDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ScoringProto parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ScoringProto parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ScoringProto parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ScoringProto parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ScoringProto parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ScoringProto parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ScoringProto parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ScoringProto parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ScoringProto parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ScoringProto parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ScoringProto parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ScoringProto parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ScoringProto prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ScoringProto, Builder> implements
      ScoringProtoOrBuilder {
    // 带占位参数的公开构造方法,等同于无参构造
    public Builder(int marker) {
      this();
    }

    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getMaxPlayerAmount() {
      return instance.getMaxPlayerAmount();
    }
    /**
     * <pre>
     * 最大玩家数量
     * </pre>
     *
     * @param value The maxPlayerAmount to set.
     * @return This builder for chaining.
     */
    public Builder setMaxPlayerAmount(int value) {
      copyOnWrite();
      instance.setMaxPlayerAmount(value);
      return this;
    }
    /**
     * <pre>
     * 最大玩家数量
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearMaxPlayerAmount() {
      copyOnWrite();
      instance.clearMaxPlayerAmount();
      return this;
    }

    @Override
    public boolean getHasMemoryKillerLimitation() {
      return instance.getHasMemoryKillerLimitation();
    }
    /**
     * <pre>
     * 是否存在内存回收限制
     * </pre>
     *
     * @param value The hasMemoryKillerLimitation to set.
     * @return This builder for chaining.
     */
    public Builder setHasMemoryKillerLimitation(boolean value) {
      copyOnWrite();
      instance.setHasMemoryKillerLimitation(value);
      return this;
    }
    /**
     * <pre>
     * 是否存在内存回收限制
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearHasMemoryKillerLimitation() {
      copyOnWrite();
      instance.clearHasMemoryKillerLimitation();
      return this;
    }

    @Override
    public boolean getIsChromeOs() {
      return instance.getIsChromeOs();
    }
    /**
     * <pre>
     * 是否为 ChromeOS 设备
     * </pre>
     *
     * @param value The isChromeOs to set.
     * @return This builder for chaining.
     */
    public Builder setIsChromeOs(boolean value) {
      copyOnWrite();
      instance.setIsChromeOs(value);
      return this;
    }
    /**
     * <pre>
     * 是否为 ChromeOS 设备
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearIsChromeOs() {
      copyOnWrite();
      instance.clearIsChromeOs();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ScoringProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "maxPlayerAmount_",
            "hasMemoryKillerLimitation_",
            "isChromeOs_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002" +
              "\u0007\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ScoringProto> parser = PARSER;
        if (parser == null) {
          synchronized (ScoringProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final ScoringProto DEFAULT_INSTANCE;
  static {
    ScoringProto defaultInstance = new ScoringProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ScoringProto.class, defaultInstance);
  }

  public static ScoringProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ScoringProto> PARSER;

  public static Parser<ScoringProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
