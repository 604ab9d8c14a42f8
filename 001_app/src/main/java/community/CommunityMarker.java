package community;

/**
 * Empty class, used as the extra parameter type of a LouvainCommunities constructor.
 */
class CommunityMarker
{
}
