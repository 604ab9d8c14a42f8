// Stand-in for the rd framework's Serializers: holds the marshallers provider it was made with.
package com.jetbrains.rd.framework

class Serializers(val marshallersProvider: IMarshallersProvider) : ISerializers
