// Stand-in for the rd framework's marshallers provider handed to Serializers.
package com.jetbrains.rd.framework

interface IMarshallersProvider
