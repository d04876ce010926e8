/*
 * Collects issue codes and message texts for the HxS validators as string constants. Codes
 * identify a reported issue, while the _MESSAGE strings are the text shown to the user; a code and
 * its message belong together only by name, and several codes have no message here. Most codes
 * start with com.gardarix.hxs., but some are bare names. Messages containing %s are format
 * templates whose arguments fill the placeholders in order.
 */
package com.gardarix.hxs.validation;

/**
 * Suppresses every compiler warning for the class, which holds only static string constants.
 */
@SuppressWarnings("all")
public class HxSValidatorMessages {
	/**
	 * Same prefix string as the configurable issue codes, so codes from both classes share one
	 * namespace.
	 */
	private final static String ISSUE_CODE_PREFIX = "com.gardarix.hxs.";
	
	public final static String INVALID_CONFIG = ISSUE_CODE_PREFIX + "InvalidConfig";
	public final static String INVALID_ADDRESS_BUS_WIDTH = ISSUE_CODE_PREFIX + "InvalidAddressBusWidth";
	public final static String INVALID_DATA_BUS_WIDTH = ISSUE_CODE_PREFIX + "InvalidDataBusWidth";
	
	public final static String DUPLICATE_ELEMENT = ISSUE_CODE_PREFIX + "DuplicateElement";
	public final static String UNKNOWN_PROPERTY = ISSUE_CODE_PREFIX + "UnknownProperty";
	public final static String INVALID_PROPERTY_TYPE= ISSUE_CODE_PREFIX + "InvalidPropertyType";
	public final static String INVALID_LIST_ELEMENT= ISSUE_CODE_PREFIX + "InvalidListElement";
	
	public final static String HIERARCHY_CYCLE= ISSUE_CODE_PREFIX + "CyclicHierarchy";
	public final static String ADDRESS_SPACE_OVERLAP= ISSUE_CODE_PREFIX + "AddressSpaceOverlap";
	public final static String ADDRESS_RANGE_EXCEEDED= ISSUE_CODE_PREFIX + "AddressRangeExceeded";

	public final static String INVALID_VALUE_WIDTH_MESSAGE = "The width of the value is 0.";
	public final static String INVALID_VALUE_WIDTH = ISSUE_CODE_PREFIX + "InvalidValueWidth";
	public final static String INVALID_BUS_RESET_POSITION = ISSUE_CODE_PREFIX + "InvalidBusResetPosition";
	public final static String INVALID_BUS_RESET_POSITION_ERROR_MESSAGE = "BusReset can only be used as first element.";
	public final static String INCONSISTENT_BUS_RESET_TYPE = ISSUE_CODE_PREFIX + "InconsistentBusResetType";
	public final static String UNSUPPORTED_DATA_BUS_WIDTH = ISSUE_CODE_PREFIX + "UnsupportedDataBusWidth";

	public final static String UNSUPPORTED_DATA_BUS_WIDTH_MESSAGE = "Unsupported data bus width for bus type AXI4-Lite. Only 32-bit is supported.";
	public final static String INCONSISTENT_BUS_RESET_TYPE_MESSAGE = "It is recommended to use the same BusReset type for all register bits.";

	public final static String WRITE_REGISTER_PULSE_IGNORED = ISSUE_CODE_PREFIX + "WriteRegisterPulseIgnored";
	public final static String WRITE_REGISTER_PULSE_IGNORED_INFO_MESSAGE = "WriteRegisterPulse is ignored, because the register is read-only.";
	public final static String INVALID_REGISTER_CONFIG_ERROR_MESSAGE = "Asynchronous registers must not have bits with BitBehaviour.Transparent or BitBehaviour.WriteTransparent";

	public final static String WRITE_TRANSPARENT_PULSE_IGNORED = ISSUE_CODE_PREFIX + "WriteTransparentPulseIgnored";
	public final static String WRITE_TRANSPARENT_PULSE_IGNORED_INFO_MESSAGE = "WriteTransparentPulse is ignored, because the register is read-only.";

	public final static String READ_TRANSPARENT_PULSE_IGNORED = ISSUE_CODE_PREFIX + "ReadTransparentPulseIgnored";
	public final static String READ_TRANSPARENT_PULSE_IGNORED_INFO_MESSAGE = "ReadTransparentPulse is ignored, because the register is write-only.";

	public final static String READ_EXTERNAL_ACK_IGNORED = ISSUE_CODE_PREFIX + "ReadExternalAckIgnored";
	public final static String READ_EXTERNAL_ACK_IGNORED_INFO_MESSAGE = "ReadExternalAck is ignored, because the register is write-only.";
	
	public final static String WRITE_EXTERNAL_ACK_IGNORED = ISSUE_CODE_PREFIX + "WriteExternalAckIgnored";
	public final static String WRITE_EXTERNAL_ACK_IGNORED_INFO_MESSAGE = "WriteExternalAck is ignored, because the register is write-only.";
	
	public final static String WRITE_ACK_DELAY_IGNORED = ISSUE_CODE_PREFIX + "WriteAckDelayIgnored";
	public final static String WRITE_ACK_DELAY_IGNORED_INFO_MESSAGE = "WriteAckDelay is ignored, because the register is read-only.";
	
	public final static String READ_ACK_DELAY_IGNORED = ISSUE_CODE_PREFIX + "ReadAckDelayIgnored";
	public final static String READ_ACK_DELAY_IGNORED_INFO_MESSAGE = "ReadAckDelay is ignored, because the register is write-only.";
	public final static String INVALID_ADDRESS_BUS_WIDTH_ERROR_MESSAGE = "Address bus width must be greater than 0.";
	public final static String INVALID_DATA_BUS_WIDTH_ERROR_MESSAGE = "Data bus width must be greater than 0.";
	/**
	 * Two placeholders, first block then second; String.format with a and b gives Overlap of block
	 * 'a' and block 'b'.
	 */
	public final static String ADDRESS_OVERLAP_WARNING_MESSAGE = "Overlap of block '%s' and block '%s'.";
	public final static String INVALID_LIST_ELEMENT_MESSAGE = "Invalid object provided for the %s property.";
	
	/**
	 * The first placeholder takes the property, the second the expected type.
	 */
	public final static String INVALID_PROPERTY_TYPE_MESSAGE = "Invalid type provided for %s expected %s.";
	
	/**
	 * Unprefixed, so the code is exactly InvalidRegisterWidth; anything matching on it must use
	 * this bare string, as for ZERO_BIT_WIDTH, INVALID_BIT_VALUE, INVALID_RESET_VALUE and
	 * INVALID_PROPERTY_USAGE below.
	 */
	public final static String INVALID_REGISTER_WIDTH = "InvalidRegisterWidth";
	public final static String INVALID_REGISTER_WIDTH_MESSAGE = "Register width must not be greater than data bus width.";
	/**
	 * Takes the property name and ends without a period.
	 */
	public final static String UNKNOWN_PROPERTY_MESSAGE = "Unknown property %s";
	/**
	 * The placeholder takes the kind of element, so formatting with Register yields Register must
	 * have an id.
	 */
	public final static String ANONYMOUS_OBJECT_MESSAGE = "%s must have an id.";
	public final static String ANONYMOUS_OBJECT = ISSUE_CODE_PREFIX +  "AnonymousObject";
	
	public final static String GENERIC_VALUE_MESSAGE = "The VHDL generic annotation is only allowed for BitBehaviour.Constant, BitBehaviour.Register or BitBehaviour.Loopback";
	public final static String GENERIC_VALUE = ISSUE_CODE_PREFIX + "GenericValue";
	
	public final static String ZERO_BIT_WIDTH = "ZeroBitWidth";
	public final static String ZERO_BIT_WIDTH_MESSAGE = "The width of the bit field is 0.";
	
	public final static String INVALID_BIT_VALUE_MESSAGE = "Invalid bit value provided.";
	public final static String INVALID_BIT_VALUE = "InvalidBitValue";
	
	public final static String INVALID_RESET_VALUE_MESSAGE = "Invalid reset value provided.";
	public final static String INVALID_RESET_VALUE = "InvalidResetValue";
	
	public final static String INVALID_PROPERTY_USAGE = "InvalidPropertyUsage";
	/**
	 * The placeholder takes the property name.
	 */
	public final static String INVALID_PROPERTY_USAGE_MESSAGE = "%s only affects asynchronous registers."; 
	
	/**
	 * The placeholder takes the required address bus width; an int argument such as 12 is printed
	 * as 12 by %s.
	 */
	public final static String ADDRESS_RANGE_EXCEEDED_MESSAGE = "Address range exceeds address bus width. Expected at least an address bus width of %s.";
}
