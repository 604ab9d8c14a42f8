// Stand-in for the host IDE platform's DataExternalizer: writes a value to a stream and reads it back.
package com.intellij.util.io

import java.io.DataInput
import java.io.DataOutput

interface DataExternalizer<T> {
  fun save(out: DataOutput, value: T)

  fun read(input: DataInput): T
}
