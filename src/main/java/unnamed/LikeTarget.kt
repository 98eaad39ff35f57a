package unnamed

/** Something that a like button likes (a store, an item, ...). */
interface LikeTarget : AttnFields

typealias ClipInfo = com.minolio.base.data.entity.like.LikeInfo
