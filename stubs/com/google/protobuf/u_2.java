// Stand-in for a protobuf message type that StreamRequest accepts and does not read.
package com.google.protobuf;

public class u_2 {
}
