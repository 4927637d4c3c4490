package unnamed

interface TypeProviderBase
